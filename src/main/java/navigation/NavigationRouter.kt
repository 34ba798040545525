package navigation

import repository.VindiciaRepository

/** Use case giving the main screen the identity repository (whether a user is logged in). */
class NavigationRouter(val repository: VindiciaRepository)
