package com.norsatix.meifeng.data.api

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * The server's typed ktor resources: each nested class is one path segment (its name in
 * kebab-case), a class named Id or UserId is the path parameter, constructor properties other than
 * the parent are query parameters.
 */
@Serializable
@Resource("/api")
class Api {
    @Serializable
    @Resource("visit")
    class Visit(val parent: Api = Api())

    @Serializable
    @Resource("login")
    class Login(val parent: Api = Api())

    @Serializable
    @Resource("send-verify-code")
    class SendVerifyCode(val parent: Api = Api(), val phoneNum: Long)

    @Serializable
    @Resource("check-verify-code")
    class CheckVerifyCode(val parent: Api = Api(), val phoneNum: Long, val verifyCode: String)

    @Serializable
    @Resource("register")
    class Register(val parent: Api = Api()) {
        @Serializable
        @Resource("{id}")
        class Id(val parent: Register = Register(), val id: Long)
    }

    @Serializable
    @Resource("publish")
    class Publish(val parent: Api = Api()) {
        @Serializable
        @Resource("article")
        class Article(val parent: Publish = Publish())

        @Serializable
        @Resource("video")
        class Video(val parent: Publish = Publish())
    }

    @Serializable
    @Resource("content")
    class Content(val parent: Api = Api(), val userId: Long? = null, val limit: Int? = null) {
        @Serializable
        @Resource("check")
        class Check(val parent: Content = Content(), val userId: Long)

        @Serializable
        @Resource("{contentId}")
        class Id(val parent: Content = Content(), val contentId: Long) {
            @Serializable
            @Resource("comments")
            class Comments(val parent: Id) {
                @Serializable
                @Resource("user")
                class User(val parent: Comments, val userId: Long)
            }
        }
    }

    @Serializable
    @Resource("comment")
    class Comment(val parent: Api = Api()) {
        @Serializable
        @Resource("{commentId}")
        class Id(val parent: Comment = Comment(), val commentId: Long) {
            @Serializable
            @Resource("like")
            class Like(val parent: Id, val userId: Long)
        }
    }

    @Serializable
    @Resource("users")
    class Users(val parent: Api = Api()) {
        @Serializable
        @Resource("me")
        class Me(val parent: Users = Users())
    }

    @Serializable
    @Resource("user")
    class User(val parent: Api = Api()) {
        @Serializable
        @Resource("{userId}")
        class Id(val parent: User = User(), val userId: Long) {
            @Serializable
            @Resource("update")
            class Update(val parent: Id, val nickName: String? = null, val openID: String? = null, val intro: String? = null) {
                @Serializable
                @Resource("avatar")
                class Avatar(val parent: Update)
            }

            @Serializable
            @Resource("account-cancellation")
            class AccountCancellation(val parent: Id)

            @Serializable
            @Resource("follows")
            class Follows(val parent: Id)

            @Serializable
            @Resource("fans")
            class Fans(val parent: Id)

            @Serializable
            @Resource("works")
            class Works(val parent: Id)

            @Serializable
            @Resource("focuses")
            class Focuses(val parent: Id)

            @Serializable
            @Resource("favorites")
            class Favorites(val parent: Id)

            @Serializable
            @Resource("likes")
            class Likes(val parent: Id)

            @Serializable
            @Resource("watch-histories")
            class WatchHistories(val parent: Id)

            @Serializable
            @Resource("setting")
            class Setting(val parent: Id)

            @Serializable
            @Resource("permission")
            class Permission(val parent: Id)
        }
    }

    @Serializable
    @Resource("interaction")
    class Interaction(val parent: Api = Api(), val userId: Long) {
        @Serializable
        @Resource("content")
        class Content(val parent: Interaction, val contentId: Long) {
            @Serializable
            @Resource("click")
            class Click(val parent: Content, val click: Boolean)
        }

        @Serializable
        @Resource("user")
        class User(val parent: Interaction, val userId: Long) {
            @Serializable
            @Resource("follow")
            class Follow(val parent: User)

            @Serializable
            @Resource("unfollow")
            class Unfollow(val parent: User)
        }
    }

    @Serializable
    @Resource("device")
    class Device(val parent: Api = Api()) {
        @Serializable
        @Resource("{id}")
        class Id(val parent: Device = Device(), val id: String)
    }

    @Serializable
    @Resource("feedback")
    class Feedback(val parent: Api = Api()) {
        @Serializable
        @Resource("all")
        class All(val parent: Feedback = Feedback())

        @Serializable
        @Resource("{id}")
        class Id(val parent: Feedback = Feedback(), val id: Long)

        /**
         * The template holds two segments: userId 5 gives /api/feedback/user/5.
         */
        @Serializable
        @Resource("user/{userId}")
        class UserId(val parent: Feedback = Feedback(), val userId: Long)
    }

    @Serializable
    @Resource("platform")
    class Platform(val parent: Api = Api())

    @Serializable
    @Resource("app-setting")
    class AppSetting(val parent: Api = Api(), val firstMeaningfulPaint: Long? = null)
}
