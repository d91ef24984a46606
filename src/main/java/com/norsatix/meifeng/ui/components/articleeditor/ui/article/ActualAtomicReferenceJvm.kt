package com.norsatix.meifeng.ui.components.articleeditor.ui.article
