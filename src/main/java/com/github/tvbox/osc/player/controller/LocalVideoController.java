package com.github.tvbox.osc.player.controller;

/**
 * The local player's controls; listener is the action its back button runs.
 */
public class LocalVideoController {
    public Object listener;
}
