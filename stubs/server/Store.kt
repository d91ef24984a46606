/*
 * Stand-in for the app's backend (the real server can't be had here): the in-memory store behind
 * StubServer. It keeps what the app sends (users and passwords, logins, devices, contents and
 * their authors, comments, likes, favourites, interactions, follows, feedback, settings,
 * permissions, content checks) in the app's own entity classes and answers from it.
 * A refused request throws Refused; the server turns it into HTTP 418 carrying the message.
 */
package stubs.server

import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.base.Author
import com.norsatix.meifeng.data.base.AuthorSimple
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple
import com.norsatix.meifeng.data.base.UserSimple
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.UserSync
import com.norsatix.meifeng.data.entity.Visit
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

class Refused(message: String) : Exception(message)

class Store {
    private val ids = AtomicLong(1)
    fun newId() = ids.getAndIncrement()
    private fun now() = OffsetDateTime.now()

    val users = LinkedHashMap<Long, User>()
    private val passwords = HashMap<Long, UserPassword>()
    private val verifyCodes = HashMap<Long, String>()
    private val verifiedPhones = HashSet<Long>()
    val devices = HashMap<String, Device>()
    private val userDevices = ArrayList<UserDevice>()
    private val userLogins = ArrayList<UserLogin>()
    private val visits = ArrayList<Visit>()
    val contents = LinkedHashMap<Long, Content>()
    private val contributors = ArrayList<Contributor>()
    private val served = HashMap<Long, MutableSet<Long>>()
    private val comments = LinkedHashMap<Long, Comment>()
    private val commentLikes = LinkedHashMap<Pair<Long, Long>, CommentLike>()
    private val interactions = LinkedHashMap<Pair<Long, Long>, Interaction>()
    private val follows = LinkedHashMap<Pair<Long, Long>, Follow>()
    private val feedbacks = LinkedHashMap<Long, Feedback>()
    private val settings = HashMap<Long, Setting>()
    private val permissions = HashMap<Long, Permission>()
    val managers = HashMap<Long, Manager>()
    private val checks = ArrayList<Check>()
    private val checking = HashMap<Long, Long>()
    var platform = Platform(1, "1.0.0", "1.0.0", null)

    // region users, verify codes, login

    fun user(id: Long) = users[id] ?: throw Refused("用户不存在")
    fun simple(id: Long) = user(id).let { UserSimple(it.id, it.nickName, it.avatarUrl) }
    private fun userOfPhone(phone: Long) = passwords.values.firstOrNull { it.phoneNum == phone }?.let { users[it.userId] }

    fun sendVerifyCode(phone: Long) {
        verifyCodes[phone] = Random.nextInt(100000, 1000000).toString()
    }

    fun verifyCode(phone: Long) = verifyCodes[phone]

    fun checkVerifyCode(phone: Long, code: String?) {
        if (code == null || verifyCodes[phone] != code) throw Refused("验证码错误")
        verifyCodes.remove(phone)
        verifiedPhones += phone
    }

    /** Makes a user for a phone that passed its verify code; fields not given stay null. */
    fun register(user: User, pwd: UserPassword): User {
        if (pwd.phoneNum !in verifiedPhones) throw Refused("手机号未验证")
        if (userOfPhone(pwd.phoneNum) != null) throw Refused("该手机号已注册")
        verifiedPhones -= pwd.phoneNum
        val id = newId()
        val u = user.copy(id = id, nickName = user.nickName ?: pwd.phoneNum.toString(), avatarUrl = user.avatarUrl ?: "",
            phone = user.phone ?: pwd.phoneNum.toString(), following = 0, followers = 0, likes = 0, dislikes = 0, creationTime = now())
        users[id] = u
        passwords[id] = pwd.copy(userId = id, creationTime = now())
        return u
    }

    fun loginOf(userId: Long, deviceId: String?): Login {
        val p = passwords.getValue(userId)
        return Login(userId, p.phoneArea, p.phoneNum, p.pwdKey, p.password, true, deviceId ?: "", now())
    }

    fun updateProfile(id: Long, nickName: String?, password: ByteArray?, avatarTag: String?): User {
        if (password != null && password.isNotEmpty()) passwords[id] = passwords.getValue(id).let { it.copy(password = password, lastPwd = it.password, lastModifiedTime = now()) }
        return update(id) { it.copy(nickName = nickName ?: it.nickName, avatarUrl = avatarTag ?: it.avatarUrl) }
    }

    /**
     * Password login compares the password bytes with the stored ones; a verify-code or auto
     * login passes when the phone has just passed its verify code or the stored password is sent.
     */
    fun login(type: String, pwd: UserPassword, device: Device?, userDevice: UserDevice?, userLogin: UserLogin?): Pair<User, Login> {
        val user = userOfPhone(pwd.phoneNum) ?: throw Refused("该手机号未注册")
        if (user.cancellation != null) throw Refused("账号已注销")
        val stored = passwords.getValue(user.id)
        val passwordOk = pwd.password != null && stored.password.contentEquals(pwd.password)
        when (type) {
            "Password" -> if (!passwordOk) throw Refused("密码错误")
            else -> if (!passwordOk && !verifiedPhones.remove(pwd.phoneNum)) throw Refused("请先获取验证码")
        }
        device?.let { devices[it.id] = it.copy(creationTime = devices[it.id]?.creationTime ?: now()) }
        userDevice?.let { userDevices += it.copy(id = newId(), userId = user.id, creationTime = now()) }
        userLogin?.let { userLogins += it.copy(id = newId(), userId = user.id, creationTime = now()) }
        return user to loginOf(user.id, device?.id)
    }

    fun usersOfPhone(phone: Long, password: String?): List<User> {
        val user = userOfPhone(phone) ?: return emptyList()
        val stored = passwords.getValue(user.id).password
        if (password != null && stored != null && password != java.util.Base64.getEncoder().encodeToString(stored)) throw Refused("密码错误")
        return listOf(user)
    }

    fun update(id: Long, change: (User) -> User): User = change(user(id)).also { users[id] = it }

    fun updatePassword(id: Long, old: ByteArray, new: ByteArray) {
        val p = passwords[id] ?: throw Refused("用户不存在")
        if (!p.password.contentEquals(old)) throw Refused("原密码错误")
        passwords[id] = p.copy(password = new, lastPwd = p.password, lastModifiedTime = now())
    }

    fun cancel(id: Long) {
        update(id) { it.copy(cancellation = now().toString()) }
    }

    fun visit(v: Visit, device: Device?): Visit {
        device?.let { devices.putIfAbsent(it.id, it.copy(creationTime = now())) }
        return v.copy(id = newId(), creationTime = now()).also { visits += it }
    }

    fun device(id: String?) = devices[id]

    fun saveDevice(d: Device) = d.copy(creationTime = devices[d.id]?.creationTime ?: now()).also { devices[d.id] = it }

    fun userSync(userId: Long) = UserSync(
        userId,
        works = contributors.count { it.userID == userId },
        favorites = interactions.values.count { it.userId == userId && it.favorite == 1.toByte() },
        likes = interactions.values.count { it.userId == userId && it.lk == 1 },
    )

    fun setting(userId: Long) = settings[userId] ?: Setting(userId)
    fun saveSetting(s: Setting) = s.also { settings[it.userId] = it }

    fun permission(userId: Long) = managers[userId] to permissions[userId]

    fun savePermission(p: Permission): Permission {
        val old = permissions[p.userId]
        return p.copy(chkCreationTime = old?.chkCreationTime ?: now(), chkUpdateTime = now())
            .also { permissions[p.userId] = it }
    }

    // endregion

    // region contents

    fun withAuthors(c: Content) = ContentWithAuthors(c, contributors.filter { it.contentID == c.id }.map { Author(it, user(it.userID)) })
    fun withAuthorsSimple(c: Content) = ContentWithAuthorsSimple(c, contributors.filter { it.contentID == c.id }.map { AuthorSimple(it, simple(it.userID)) })

    fun content(id: Long) = contents[id] ?: throw Refused("内容不存在")

    /** Stores a new content with its authors; the id, check state and times are the server's. */
    fun publish(content: Content, authors: List<Contributor>): Content {
        val id = newId()
        val c = content.copy(id = id, chk = 0, creationTime = content.creationTime ?: now(), updateTime = now())
        contents[id] = c
        authors.forEachIndexed { i, a -> user(a.userID); contributors += a.copy(contentID = id, order = a.order ?: i) }
        return c
    }

    private fun visible() = contents.values.filter { it.chk >= 0 }.sortedByDescending { it.id }

    /** The newest contents. */
    fun latest(limit: Int) = visible().take(limit)

    /**
     * Feed refresh for a user: the newest contents not yet served to that user; once all were
     * served, it starts over. Without a user it is the newest contents.
     */
    fun feed(userId: Long?, limit: Int): List<Content> {
        if (userId == null) return latest(limit)
        val seen = served.getOrPut(userId) { HashSet() }
        var list = visible().filter { it.id !in seen }
        if (list.isEmpty()) { seen.clear(); list = visible() }
        return list.take(limit).onEach { seen += it.id }
    }

    fun works(userId: Long) = contributors.filter { it.userID == userId }.mapNotNull { contents[it.contentID] }.sortedByDescending { it.id }

    fun focus(userId: Long): List<Content> {
        val followed = follows.values.filter { it.userId == userId && it.follow == 1 }.map { it.followUserId }.toSet()
        return contributors.filter { it.userID in followed }.mapNotNull { contents[it.contentID] }.distinct().sortedByDescending { it.id }
    }

    fun interactionsOf(userId: Long, filter: (Interaction) -> Boolean) =
        interactions.values.filter { it.userId == userId && filter(it) && it.contentId in contents }.reversed()

    // The app keeps earlier states in the higher bits: the low two bits of lk (3 like) and the low bit of favorite are the current state.
    fun likes(userId: Long) = interactionsOf(userId) { (it.lk ?: 0) and 3 == 3 }
    fun favorites(userId: Long) = interactionsOf(userId) { (it.favorite?.toInt() ?: 0) and 1 == 1 }
    fun history(userId: Long) = interactionsOf(userId) { (it.clickCount ?: 0) > 0 || (it.stayTime ?: 0) > 0 }

    fun interaction(userId: Long, contentId: Long) = interactions[userId to contentId]

    private fun changeCounts(contentId: Long, d: DeltaInteraction) {
        val c = contents[contentId] ?: return
        contents[contentId] = c.copy(pv = c.pv + d.pv, likes = c.likes + d.likes, dislikes = c.dislikes + d.dislikes,
            favorites = c.favorites + d.favorites, comments = c.comments + d.comments, shares = c.shares + d.shares, danmus = c.danmus + d.danmus)
    }

    /** Keeps the user's interaction as sent and adds the delta to the content's counters. */
    fun interact(i: Interaction, delta: DeltaInteraction?): Interaction {
        content(i.contentId)
        interactions.remove(i.userId to i.contentId)
        interactions[i.userId to i.contentId] = i
        delta?.let { changeCounts(i.contentId, it) }
        return i
    }

    private fun change(userId: Long, contentId: Long, f: (Interaction) -> Interaction): Interaction {
        content(contentId)
        val old = interactions.remove(userId to contentId) ?: Interaction(userId, contentId)
        return f(old).also { interactions[userId to contentId] = it }
    }

    fun click(userId: Long, contentId: Long, click: Boolean) = change(userId, contentId) {
        if (click) changeCounts(contentId, DeltaInteraction(pv = 1))
        if (click) it.copy(clickCount = (it.clickCount ?: 0) + 1, clickUnclickTime = now())
        else it.copy(nonClickCount = (it.nonClickCount ?: 0) + 1, clickUnclickTime = now())
    }

    // endregion

    // region checks for the manager page

    /** The unchecked contents handed to this checker: those already handed to it, then free ones up to 10. */
    fun uncheck(userId: Long): List<Content> {
        contents.values.filter { it.chk == 0 && it.id !in checking }.take(10 - checking.values.count { it == userId })
            .forEach { checking[it.id] = userId }
        return checking.filterValues { it == userId }.keys.mapNotNull { contents[it] }.filter { it.chk == 0 }
    }

    fun stopCheck(userId: Long) {
        checking.values.removeAll { it == userId }
    }

    fun check(c: Check) {
        val content = content(c.contentId)
        contents[c.contentId] = content.copy(chk = c.chk, updateTime = now())
        checks += c.copy(creationTime = c.creationTime ?: now())
        checking.remove(c.contentId)
    }

    // endregion

    // region comments

    fun withUser(c: Comment) = CommentWithUser(c, simple(c.userID))

    fun comments(contentId: Long) = comments.values.filter { it.contentID == contentId && it.delete == null }.map { withUser(it) }

    /** Stores a comment or reply; the parent's reply count and the content's comment count go up. */
    fun comment(c: Comment): CommentWithUser {
        val content = content(c.contentID)
        user(c.userID)
        val parent = c.parentID?.let { comments[it] ?: throw Refused("评论不存在") }
        val id = newId()
        val saved = c.copy(id = id, depth = parent?.let { it.depth + 1 } ?: 0, likes = 0, dislikes = 0, subComments = 0,
            position = comments.values.count { it.contentID == c.contentID && it.parentID == c.parentID }.toLong(),
            creationTime = c.creationTime ?: now())
        comments[id] = saved
        parent?.let { comments[it.id] = it.copy(subComments = it.subComments + 1) }
        contents[content.id] = content.copy(comments = content.comments + 1)
        return withUser(saved)
    }

    fun commentLikes(contentId: Long, userId: Long) = commentLikes.values.filter { it.contentId == contentId && it.userId == userId }

    /** Keeps the user's like (3), dislike (2) or neither (1) of a comment (the app's LikeType codes) and recounts the comment. */
    fun likeComment(l: CommentLike): Pair<CommentLike, CommentWithUser> {
        val c = comments[l.commentId] ?: throw Refused("评论不存在")
        val old = commentLikes[l.userId to l.commentId]?.like ?: 0
        val saved = l.copy(contentId = c.contentID, creationTime = l.creationTime ?: now())
        commentLikes[l.userId to l.commentId] = saved
        val updated = c.copy(likes = c.likes + (if (l.like == 3) 1 else 0) - (if (old == 3) 1 else 0),
            dislikes = c.dislikes + (if (l.like == 2) 1 else 0) - (if (old == 2) 1 else 0))
        comments[c.id] = updated
        return saved to withUser(updated)
    }

    // endregion

    // region follows, feedback

    /** Sets (1) or clears (0) a follow and recounts both users; answers (fan, follow, followed). */
    fun follow(fanId: Long, userId: Long, follow: Boolean): Triple<User, Follow, User> {
        user(fanId); user(userId)
        if (fanId == userId) throw Refused("不能关注自己")
        val old = follows[fanId to userId]
        val f = Follow(fanId, userId, if (follow) 1 else 0, old?.creationTime ?: now(), now())
        follows[fanId to userId] = f
        val fan = update(fanId) { it.copy(following = follows.values.count { x -> x.userId == fanId && x.follow == 1 }) }
        val followed = update(userId) { it.copy(followers = follows.values.count { x -> x.followUserId == userId && x.follow == 1 }.toLong()) }
        return Triple(fan, f, followed)
    }

    fun follows(userId: Long) = follows.values.filter { it.userId == userId && it.follow == 1 }.map { it to user(it.followUserId) }
    fun fans(userId: Long) = follows.values.filter { it.followUserId == userId && it.follow == 1 }.map { it to user(it.userId) }

    fun feedback(f: Feedback, images: (Long) -> String?): Feedback {
        val id = newId()
        return f.copy(id = id, images = images(id), creationTime = f.creationTime ?: now()).also { feedbacks[id] = it }
    }

    fun feedbackOf(id: Long) = feedbacks[id] ?: throw Refused("反馈不存在")
    fun feedbacksOf(userId: Long) = feedbacks.values.filter { it.userId == userId }
    fun feedbacks() = feedbacks.values.toList()

    // endregion
}
