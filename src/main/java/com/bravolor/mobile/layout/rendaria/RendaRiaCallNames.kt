package com.bravolor.mobile.layout.rendaria

import app.model2.GroupUser

/** Whether the kid has used up today's time limit (the rendaria screens read it as a value). */
internal val GroupUser.CustomData.isTimeLimitReached get() = isTimeLimitReached()
