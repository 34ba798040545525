/*
 * Starts loading the watch-later list for a signed-in user; otherwise shows content immediately.
 */
package com.bravolor.mobile.layout.mystuff

public suspend fun MyStuffViewModel.onSetupViewsSuspendLambda() {
  if(userService.isUserLoggedIn()){
    isLoading.k(true)
    getWatchLater()
  }else{
    showContent()
  }
}
