/*
 * Holds shared validation limits for user, activity, content, comment, feedback, report and
 * cash-out input, and fills them from a string property map. For a length or range key, loadLimits
 * splits the raw text with StringSearch. It wraps the split value and an integer selector in an
 * ArgumentResolver or LengthRangeTask and awaits engine.sendChunk on that wrapper. Count limits
 * and the cash-out minimum instead hand the whole map to ConfigValueProvider. A null result keeps
 * the hard-coded default for that limit, so readers get configured values only after loadLimits
 * has run; before that each property holds whatever its LimitHolder supplies.
 */
package app.state

import app.config.DelegateCalls
import delegates.LimitHolder
import ui.state.ConfigValueProvider
import app.publish.ArgumentResolver
import strings.StringSearch

/**
 * Being an object, one set of limits is shared by every reader, and a call to loadLimits that
 * completes assigns every property declared here.
 */
object ValidationLimits {
    // Every limit is held by its own delegate and filled in by loadLimits.
    var UserOpenIdMinLen: Int by LimitHolder(13)
    var UserOpenIdMaxLen: Int by LimitHolder(13)
    var UserNicknameMinLen: Int by LimitHolder(13)
    var UserNicknameMaxLen: Int by LimitHolder(13)
    var UserIntroMinLen: Int by LimitHolder(13)
    var UserIntroMaxLen: Int by LimitHolder(13)
    var UserPasswordMinLen: Int by LimitHolder(13)
    var UserPasswordMaxLen: Int by LimitHolder(13)
    var UserFollowCount: Int by LimitHolder(13)
    var UserBlackListCount: Int by LimitHolder(13)
    var ActivityTitleMinLen: Int by LimitHolder(13)
    var ActivityTitleMaxLen: Int by LimitHolder(13)
    var ActivityDesMinLen: Int by LimitHolder(13)
    var ActivityDesMaxLen: Int by LimitHolder(13)
    var ContentTitleMinLen: Int by LimitHolder(13)
    var ContentTitleMaxLen: Int by LimitHolder(13)
    var ContentSubtitleMinLen: Int by LimitHolder(13)
    var ContentSubtitleMaxLen: Int by LimitHolder(13)
    var ContentVideoMinLen: Int by LimitHolder(13)
    var ContentContentMinLen: Int by LimitHolder(13)
    var ContentContentMaxLen: Int by LimitHolder(13)
    /**
     * The reward bounds are Float-typed while sharing the same delegate constructor as the Int
     * limits. loadLimits fills them by casting the engine result to Float?, so a non-null result
     * of another type makes the cast throw ClassCastException.
     */
    var ContentRewardMin: Float by LimitHolder(13)
    var ContentRewardMax: Float by LimitHolder(13)
    var InteractionRewardCount: Int by LimitHolder(13)
    var CommentContentMinLen: Int by LimitHolder(13)
    var CommentContentMaxLen: Int by LimitHolder(13)
    var CommentAudioMaxDurationSec: Int by LimitHolder(13)
    var FeedbackContentMinLen: Int by LimitHolder(13)
    var FeedbackContentMaxLen: Int by LimitHolder(13)
    var FeedbackMsgMinLen: Int by LimitHolder(13)
    var FeedbackMsgMaxLen: Int by LimitHolder(13)
    var FeedbackImgCount: Int by LimitHolder(13)
    var AuthorAdminNameMinLen: Int by LimitHolder(13)
    var AuthorAdminNameMaxLen: Int by LimitHolder(13)
    var ReportUserContentMinLen: Int by LimitHolder(13)
    var ReportUserContentMaxLen: Int by LimitHolder(13)
    var ReportContentContentMinLen: Int by LimitHolder(13)
    var ReportContentContentMaxLen: Int by LimitHolder(13)
    var ReportCommentContentMinLen: Int by LimitHolder(13)
    var ReportCommentContentMaxLen: Int by LimitHolder(13)
    var AlipayCashOutMin: Float by LimitHolder(13)

    /**
     * Must run in a coroutine. Each sendChunk is awaited before the next line, so limits are
     * assigned strictly in the order written, and an exception leaves every later limit at its
     * earlier value. props is only read; a missing key yields a null split value, which is still
     * passed on to the task.
     */
    suspend fun loadLimits(props: Map<String, String>, engine: DelegateCalls) {
        // Example: with no "user.nickname.length" entry, nicknameLength is null. If sendChunk then
        // yields null for both selectors, the limits become 1 and 32. The as Int? cast lets null
        // through but throws ClassCastException for a non-Int result.
        val nicknameLength = props["user.nickname.length"]?.let { StringSearch.split(it, charArrayOf()) }
        // The lower and upper bound come from two separate calls that differ only in selector and
        // are not compared here, so code using a pair should not assume min is at most max.
        UserNicknameMinLen = (engine.sendChunk(ArgumentResolver(nicknameLength, 17)) as Int?) ?: 1
        UserNicknameMaxLen = (engine.sendChunk(ArgumentResolver(nicknameLength, 19)) as Int?) ?: 32

        val passwordLength = props["user.password.length"]?.let { StringSearch.split(it, charArrayOf()) }
        UserPasswordMinLen = (engine.sendChunk(ArgumentResolver(passwordLength, 29)) as Int?) ?: 5
        UserPasswordMaxLen = (engine.sendChunk(LengthRangeTask(passwordLength, 9)) as Int?) ?: 20

        val introLength = props["user.intro.length"]?.let { StringSearch.split(it, charArrayOf()) }
        UserIntroMinLen = (engine.sendChunk(LengthRangeTask(introLength, 10)) as Int?) ?: 0
        UserIntroMaxLen = (engine.sendChunk(LengthRangeTask(introLength, 11)) as Int?) ?: 500

        val openIdLength = props["user.openId.length"]?.let { StringSearch.split(it, charArrayOf()) }
        UserOpenIdMinLen = (engine.sendChunk(LengthRangeTask(openIdLength, 12)) as Int?) ?: 0
        UserOpenIdMaxLen = (engine.sendChunk(LengthRangeTask(openIdLength, 13)) as Int?) ?: 32

        // Without parentheses this still parses as (sendChunk(...) as Int?) ?: 1000, because as
        // binds tighter than the elvis operator, so it behaves like the parenthesised lines.
        UserFollowCount = engine.sendChunk(ConfigValueProvider(7, props)) as Int? ?: 1000
        UserBlackListCount = engine.sendChunk(ConfigValueProvider(8, props)) as Int? ?: 100

        val activityTitleLength = props["activity.title.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ActivityTitleMinLen = (engine.sendChunk(ArgumentResolver(activityTitleLength, 26)) as Int?) ?: 2
        ActivityTitleMaxLen = (engine.sendChunk(LengthRangeTask(activityTitleLength, 6)) as Int?) ?: 100

        val activityDesLength = props["activity.des.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ActivityDesMinLen = (engine.sendChunk(LengthRangeTask(activityDesLength, 14)) as Int?) ?: 0
        ActivityDesMaxLen = (engine.sendChunk(LengthRangeTask(activityDesLength, 15)) as Int?) ?: 1000

        val contentTitleLength = props["content.title.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ContentTitleMinLen = (engine.sendChunk(LengthRangeTask(contentTitleLength, 16)) as Int?) ?: 1
        ContentTitleMaxLen = (engine.sendChunk(LengthRangeTask(contentTitleLength, 17)) as Int?) ?: 99

        val subtitleLength = props["content.subtitle.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ContentSubtitleMinLen = (engine.sendChunk(LengthRangeTask(subtitleLength, 18)) as Int?) ?: 1
        ContentSubtitleMaxLen = (engine.sendChunk(LengthRangeTask(subtitleLength, 19)) as Int?) ?: 80

        // This is the one limit read without the engine. String.toInt throws NumberFormatException
        // for non-numeric or out-of-Int-range text, which also stops all assignments below. A
        // missing key gives 3.
        ContentVideoMinLen = props["content.video.minLen"]?.toInt() ?: 3

        val contentLength = props["content.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ContentContentMinLen = (engine.sendChunk(LengthRangeTask(contentLength, 20)) as Int?) ?: 1
        ContentContentMaxLen = (engine.sendChunk(ArgumentResolver(contentLength, 18)) as Int?) ?: 2000

        val rewardRange = props["content.reward.range"]?.let { StringSearch.split(it, charArrayOf()) }
        // When the engine yields null for both selectors, the reward range falls back to 1.0
        // through 1024.0.
        ContentRewardMin = (engine.sendChunk(ArgumentResolver(rewardRange, 20)) as Float?) ?: 1.0f
        ContentRewardMax = (engine.sendChunk(ArgumentResolver(rewardRange, 21)) as Float?) ?: 1024.0f

        InteractionRewardCount = (engine.sendChunk(ConfigValueProvider(3, props)) as Int?) ?: 8

        val commentLength = props["comment.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        CommentContentMinLen = (engine.sendChunk(ArgumentResolver(commentLength, 22)) as Int?) ?: 1
        CommentContentMaxLen = (engine.sendChunk(ArgumentResolver(commentLength, 23)) as Int?) ?: 1000
        CommentAudioMaxDurationSec = (engine.sendChunk(ConfigValueProvider(4, props)) as Int?) ?: 120

        val feedbackContentLength = props["feedback.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        FeedbackContentMinLen = (engine.sendChunk(ArgumentResolver(feedbackContentLength, 24)) as Int?) ?: 1
        FeedbackContentMaxLen = (engine.sendChunk(ArgumentResolver(feedbackContentLength, 25)) as Int?) ?: 300

        val feedbackMsgLength = props["feedback.msg.length"]?.let { StringSearch.split(it, charArrayOf()) }
        FeedbackMsgMinLen = (engine.sendChunk(ArgumentResolver(feedbackMsgLength, 27)) as Int?) ?: 1
        FeedbackMsgMaxLen = (engine.sendChunk(ArgumentResolver(feedbackMsgLength, 28)) as Int?) ?: 300

        FeedbackImgCount = (engine.sendChunk(ConfigValueProvider(5, props)) as Int?) ?: 9

        val adminNameLength = props["auth.admin.name.length"]?.let { StringSearch.split(it, charArrayOf()) }
        AuthorAdminNameMinLen = (engine.sendChunk(LengthRangeTask(adminNameLength, 0)) as Int?) ?: 3
        AuthorAdminNameMaxLen = (engine.sendChunk(LengthRangeTask(adminNameLength, 1)) as Int?) ?: 32

        val userContentLength = props["report.user.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ReportUserContentMinLen = (engine.sendChunk(LengthRangeTask(userContentLength, 2)) as Int?) ?: 1
        ReportUserContentMaxLen = (engine.sendChunk(LengthRangeTask(userContentLength, 3)) as Int?) ?: 300

        val reportContentLength = props["report.content.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ReportContentContentMinLen = (engine.sendChunk(LengthRangeTask(reportContentLength, 4)) as Int?) ?: 1
        ReportContentContentMaxLen = (engine.sendChunk(LengthRangeTask(reportContentLength, 5)) as Int?) ?: 300

        val reportCommentLength = props["report.comment.content.length"]?.let { StringSearch.split(it, charArrayOf()) }
        ReportCommentContentMinLen = (engine.sendChunk(LengthRangeTask(reportCommentLength, 7)) as Int?) ?: 1
        ReportCommentContentMaxLen = (engine.sendChunk(LengthRangeTask(reportCommentLength, 8)) as Int?) ?: 300

        // Assigned last, so it keeps its previous value if any earlier step throws. Like the
        // reward bounds, its result must be a Float or null for the cast to succeed.
        AlipayCashOutMin = (engine.sendChunk(ConfigValueProvider(6, props)) as Float?) ?: 1.0f
    }
}
