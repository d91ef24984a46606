package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces
