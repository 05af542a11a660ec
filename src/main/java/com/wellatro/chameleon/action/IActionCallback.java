package com.wellatro.chameleon.action;

/**
 * A view told of a click on it before the template's click script runs.
 */
public interface IActionCallback {
    void onClick();
}
