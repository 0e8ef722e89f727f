/*
 * Abstract subclass of h_2 that adds no members of its own.
 */
package app.evlavex;

import h.h_2;

public abstract class ServiceBase extends h_2 {
}
