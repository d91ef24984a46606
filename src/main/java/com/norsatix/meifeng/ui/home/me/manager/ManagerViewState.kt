/*
 * Manager screen snapshot; null fields mean nothing loaded or no error.
 */
package com.norsatix.meifeng.ui.home.me.manager

import com.norsatix.meifeng.data.entity.Manager

data class ManagerViewState(val manager: Manager? = null, val errMsg: String? = null)
