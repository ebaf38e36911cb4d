/*
 * Hands out increasing BigInteger serial numbers kept as decimal text in sn.dat on the classpath.
 * supply reads the stored value, writes that value plus one back and returns the value it read. It
 * is synchronized per instance, so concurrent calls on one generator get distinct numbers.
 */
package fingerprint;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;

/**
 * 序列号生成器
 */
public class SerialNumberGenerator implements BigIntegerSupplier {

    public static final String SN_FILE_NAME ="sn.dat";
    /**
     * Resolved once when the class loads; sn.dat must be a classpath resource or getResource
     * returns null and the class fails to initialize.
     */
    public static String snFilePath =SerialNumberGenerator.class.getClassLoader().getResource(SN_FILE_NAME).getPath();
    @Override
    public synchronized BigInteger supply() throws Exception {
        //read the exist number
        BigInteger number =this.readSerial();
        //write the increased number to file, return the current one
        this.writeSerial(number.add(BigInteger.ONE));
        return number;
    }

    public final void writeSerial(BigInteger number) throws IOException {
        RandomAccessFile sn =null;
        try{
            sn =new RandomAccessFile(snFilePath,"rw");
            // Mode "rw" does not truncate, so digits are written over the start of the file; for
            // non-negative values the new number has the same number of digits or one more, e.g.
            // 99 becomes 100.
            sn.writeBytes(number.toString(10));
        }
        finally {
            if(null!= sn){
                sn.close();
            }
        }
    }

    public final BigInteger readSerial() throws IOException {
        RandomAccessFile sn =null;
        try{
            sn =new RandomAccessFile(snFilePath,"r");
            // The whole file is read as one string; an empty file or any non-digit byte such as a
            // newline makes the BigInteger constructor throw NumberFormatException.
            byte[] buff =new byte[(int) sn.length()];
            sn.read(buff);
            String str =new String(buff);
            return new BigInteger(str);
        }
        finally {
            if(null != sn){
                sn.close();
            }
        }
    }
}
