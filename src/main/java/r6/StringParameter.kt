package r6

/** The one String parameter (the headers value) that StringParameterFactory passes on from the Koin parameters. */
class StringParameter(val headers: String)
