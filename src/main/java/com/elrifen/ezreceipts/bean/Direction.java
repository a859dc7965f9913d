package com.elrifen.ezreceipts.bean;

/**
 * The way the next screen slides in; BaseActivity picks the transition animations from it.
 */
public enum Direction {
    LEFT, RIGHT, UP, DOWN
}
