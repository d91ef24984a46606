package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces
