package fingerprint;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

/**
 * Reduces a feature dictionary to one string. clear() resets whatever state an implementation
 * keeps between calls.
 */
public interface FeatureHasher {
    String hash(FeatureDict dict);

    void clear();
}
