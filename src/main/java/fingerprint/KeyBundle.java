/*
 * Plain holder for four byte arrays. The arrays are stored and returned by reference, so callers
 * share the same arrays.
 */
package fingerprint;

public class KeyBundle {
    public byte[] part1;
    public byte[] part2;
    public byte[] part3;
    public byte[] part4;

    public void setPart1(byte[] part1) {
        this.part1 = part1;
    }

    public byte[] getPart1() {
        return part1;
    }

    public void setPart2(byte[] part2) {
        this.part2 = part2;
    }

    public byte[] getPart2() {
        return part2;
    }

    public void setPart3(byte[] part3) {
        this.part3 = part3;
    }

    public byte[] getPart3() {
        return part3;
    }

    public void setPart4(byte[] part4) {
        this.part4 = part4;
    }

    public byte[] getPart4() {
        return part4;
    }
}
