package com.lorridor.core;

import com.lorridor.core.PEinterface.IPEProject;

/**
 * Stand-in for the host application's project.
 */
public class Project implements IPEProject {

	private boolean codeGenerationFrozen = false;

	@Override
	public boolean isCodeGenerationFrozen() {
		return codeGenerationFrozen;
	}

	public void setCodeGenerationFrozen(boolean frozen) {
		codeGenerationFrozen = frozen;
	}

}
