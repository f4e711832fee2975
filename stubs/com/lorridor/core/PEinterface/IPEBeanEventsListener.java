package com.lorridor.core.PEinterface;

import com.lorridor.core.IComponent;

/**
 * Stand-in for the host application's listener of component changes.
 */
public interface IPEBeanEventsListener {

	void beanChanged(IComponent component, int changeType);

}
