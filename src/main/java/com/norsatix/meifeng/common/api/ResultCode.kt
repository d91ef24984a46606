package com.norsatix.meifeng.common.api

/**
 * The codes CommonResult carries, each with its default message.
 */
enum class ResultCode(override val code: Long, override val message: String) : IErrorCode {
    SUCCESS(200, "操作成功"),
    FAILED(500, "操作失败"),
    /**
     * VALIDATE_FAILED carries 404, not 400, so code checks for 404 match it.
     */
    VALIDATE_FAILED(404, "参数检验失败"),
    UNAUTHORIZED(401, "暂未登录或token已经过期"),
    FORBIDDEN(403, "没有相关权限")
}
