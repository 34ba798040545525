package com.bravolor.sensical.domain.amagi.usecases

import app.gateway.AmagiGateway
import android.util.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers

class CrashMarker {

    // Built from a repository, these hold the repository and the dispatcher instead
    private val fileName: Any
    private val directory: Any

    constructor(xmlRepository: AmagiGateway) {
        fileName = xmlRepository
        directory = Dispatchers.IO
    }
    constructor(fileName: String, directory: File){
        this.fileName = fileName
        this.directory = directory
    }
    /**
     * An IOException is logged and dropped; createNewFile leaves an existing marker untouched.
     */
    fun createMarker() {
        try {
            getMarkerFile().createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ${fileName as String}", e)
        }
    }

    /**
     * Both fields are cast back to the types the String and File constructor stores.
     */
    fun getMarkerFile(): File = File(directory as File, fileName as String)

}
