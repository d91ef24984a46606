package com.norsatix.meifeng.ui.login

import kotlin.random.Random

//성별 표시 순서 랜덤생성
val GenderOrder : Int = Random.nextInt(0, 2)
