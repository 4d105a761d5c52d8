package com.lanbero.solrotra_rx.core;

/**
 * A SolrotraObj tagged with the EventType type that takes no response data.
 */
public class TestToolEventType extends SolrotraObj implements ITestToolEventType {


	private static final long serialVersionUID = 2236424155137388744L;

	public TestToolEventType() {
		super(SolrotraType.EventType);
	}


}
