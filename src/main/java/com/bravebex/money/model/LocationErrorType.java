package com.bravebex.money.model;

/**
 * Why a location request gave no location.
 */
public enum LocationErrorType {
    LocationServicesTurnedOff,
    LocationServicesNotAvailable,
    Timeout
}
