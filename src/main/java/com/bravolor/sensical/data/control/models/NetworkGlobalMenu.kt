package com.bravolor.sensical.data.control.models

/**
 * The global menu entry: its menuItems are the ids of the bottom-menu items.
 */
class NetworkGlobalMenu : NetworkBaseEntry()
