/*
 * Lazily created singleton; the first getInstance call runs the constructor, which creates a new
 * HashMap and a new ReportThread, and later calls return that same instance.
 */
package app.callback;

import java.util.HashMap;

import com.valrerex.analitics.common.ReportThread;

public class Registry2 {
    
    private static Registry2 instance;
    
    private Registry2() {
        new HashMap<>();
        new ReportThread();
    }
    
    public static Registry2 getInstance() {
        if (instance == null) {
            instance = new Registry2();
        }
        return instance;
    }
    
}
