package functions

/**
 * Function types under the names the mappers and Koin definitions use: Consumer is a one-argument
 * mapper, BinaryLambda a Koin definition (scope, parameters) -> instance.
 */
typealias Consumer<A, B> = (A) -> B

typealias BinaryLambda = Function2<Any, Any, Any>
