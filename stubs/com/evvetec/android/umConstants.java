// Stand-in for the analytics SDK's constants: only the test-mode switch that AgentTask reads.
package com.evvetec.android;

final class umConstants {
    static boolean testMode = false;
}
