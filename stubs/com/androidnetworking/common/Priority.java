// A small stand-in for Fast Android Networking's Priority (the library is not served on Maven Central).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
