/*
 * Exposes an item's validation status to the data binding framework. The status is the observed
 * StatusItem value of the component's item with the given symbol. Targets and models are taken
 * from the supplied binding.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.IComponent;
import com.lorridor.databinding.PExProperties;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.ValidationStatusProvider;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;

public class PExValidationStatusProvider extends ValidationStatusProvider{

	private Binding currentBinding;
	private IObservableValue propertyStatusPEx;

	public PExValidationStatusProvider(String symbol, IComponent component, Binding binding) {
		currentBinding = binding;
		// No validation happens here; the status comes entirely from this observed value.
		propertyStatusPEx = PExProperties.value(symbol, new StatusItem()).observe(component);
	}

	@Override
	public IObservableValue getValidationStatus() {
		return propertyStatusPEx; 
	}

	@Override
	public IObservableList getTargets() {
		return currentBinding.getTargets();
	}

	@Override
	public IObservableList getModels() {
		return currentBinding.getModels();
	}
}
