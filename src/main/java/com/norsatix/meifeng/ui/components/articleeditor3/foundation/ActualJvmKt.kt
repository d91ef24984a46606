package com.norsatix.meifeng.ui.components.articleeditor3.foundation
