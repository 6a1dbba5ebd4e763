package com.ixtevo.fireplayer;

// This class can be empty.
public class DataBindingTriggerClass {
}
