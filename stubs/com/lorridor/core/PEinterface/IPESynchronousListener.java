package com.lorridor.core.PEinterface;

/**
 * Stand-in for the host application's marker: such listeners are called on the thread that made
 * the change.
 */
public interface IPESynchronousListener {

}
