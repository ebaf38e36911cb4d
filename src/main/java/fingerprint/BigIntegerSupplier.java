/*
 * Declares a source of one BigInteger whose supply may throw any exception.
 */
package fingerprint;

import java.math.BigInteger;

public interface BigIntegerSupplier {

    BigInteger supply() throws Exception;
}
