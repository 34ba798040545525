/*
 * Emits WelcomeState events through BaseViewModel, passing on only the analytics manager.
 */
package com.bravolor.mobile.layout.welcome

import analytics3.AnalyticsManager
import viewmodel.BaseViewModel

class WelcomeViewModel(analyticsService: AnalyticsManager) :
    BaseViewModel<WelcomeState>(analyticsService = analyticsService)
