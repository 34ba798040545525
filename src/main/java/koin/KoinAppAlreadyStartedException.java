/*
 * Checked exception that carries a fixed message saying a Koin application has already been
 * started.
 */
package koin;

public final class KoinAppAlreadyStartedException extends Exception{
    public KoinAppAlreadyStartedException(){
        super("A Koin Application has already been started");
    }
}
