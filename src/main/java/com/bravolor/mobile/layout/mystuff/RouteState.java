/*
 * Private constructor limits subclasses to nested types such as Named, which holds a name.
 */
package com.bravolor.mobile.layout.mystuff;

public abstract class RouteState {

    private RouteState() {
    }

    public static final class Named extends RouteState {
        public final String name;

        public Named(String name) {
            this.name = name;
        }
    }

}
