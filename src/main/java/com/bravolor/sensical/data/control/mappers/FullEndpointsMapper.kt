/*
 * Turns the identity API endpoint set from the remote metadata into its app config form by
 * rebuilding each of its sixteen entries as an Endpoint with the same path and method. It is a
 * stateless singleton that NetworkMetadataMapper calls once per mapping to fill
 * apiIdentityEndpoint.endpoints, next to the url it copies itself.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Endpoint
import app.remoteconfig.NetworkMetadata

object FullEndpointsMapper :
    (NetworkMetadata.IdentityApi.Endpoints) -> app.config.AppConfig.IdentityApi.Endpoints {
    /**
     * Paths are not joined with the base url here, so they stay exactly as received. An entry
     * added to the remote type but not listed here is not copied. A field added to the app config
     * type must be bound here for this call to compile, unless it has a default value.
     */
    override fun invoke(networkEndpoints: NetworkMetadata.IdentityApi.Endpoints) =
        app.config.AppConfig.IdentityApi.Endpoints(
            processStep = Endpoint(networkEndpoints.processStep.path, networkEndpoints.processStep.method),
            onboardUser = Endpoint(networkEndpoints.onboardUser.path, networkEndpoints.onboardUser.method),
            login = Endpoint(networkEndpoints.login.path, networkEndpoints.login.method),
            logout = Endpoint(networkEndpoints.logout.path, networkEndpoints.logout.method),
            getCurrentUser = Endpoint(networkEndpoints.getCurrentUser.path, networkEndpoints.getCurrentUser.method),
            getGroup = Endpoint(networkEndpoints.getGroup.path, networkEndpoints.getGroup.method),
            getAllUsers = Endpoint(networkEndpoints.getAllUsers.path, networkEndpoints.getAllUsers.method),
            createChildProfile = Endpoint(networkEndpoints.createChildProfile.path, networkEndpoints.createChildProfile.method),
            deleteChildProfile = Endpoint(networkEndpoints.deleteChildProfile.path, networkEndpoints.deleteChildProfile.method),
            passwordRecovery = Endpoint(networkEndpoints.passwordRecovery.path, networkEndpoints.passwordRecovery.method),
            resendEmail = Endpoint(networkEndpoints.resendEmail.path, networkEndpoints.resendEmail.method),
            updateChildProfile = Endpoint(networkEndpoints.updateChildProfile.path, networkEndpoints.updateChildProfile.method),
            updatePassword = Endpoint(networkEndpoints.updatePassword.path, networkEndpoints.updatePassword.method),
            switchSession = Endpoint(networkEndpoints.switchSession.path, networkEndpoints.switchSession.method),
            updateUserAttributes = Endpoint(networkEndpoints.updateUserAttributes.path, networkEndpoints.updateUserAttributes.method),
            deleteParentAccount = Endpoint(networkEndpoints.deleteParentAccount.path, networkEndpoints.deleteParentAccount.method),
        )
}
