package com.lorridor.core.PEinterface;

/**
 * Stand-in for the host application's project interface.
 */
public interface IPEProject {

	boolean isCodeGenerationFrozen();

}
