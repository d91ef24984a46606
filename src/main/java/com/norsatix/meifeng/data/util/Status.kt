/*
 * Three load states, matching the Success, Error and Loading cases of Resource.
 */
package com.norsatix.meifeng.data.util

/**
 * 当一个资源存取数据时，使用tracking的状态判断向用户表达什么
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
