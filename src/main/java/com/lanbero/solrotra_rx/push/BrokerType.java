package com.lanbero.solrotra_rx.push;

/**
 * The brokers that the topic types are spread over; each has its own config view.
 */
public enum BrokerType {
    SystemBroker, ChatBroker, EquBroker, LocationBroker
}
