// Replacement of Fast Android Networking (not its own code): request priorities; downloads here run in call order.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
