package com.dalvolor.arcade.toy;

/**
 * Empty class kept in this module for the data binding setup.
 */
public class DataBindingTriggerClass {
}
