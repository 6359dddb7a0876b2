package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class FieldValue {
    /**
     * Each sentinel kind has a single shared instance. Callers test them with instanceof, as
     * update does for DeleteSentinel.
     */
    private static final ServerTimestampSentinel SERVER_TIMESTAMP_SENTINEL = new ServerTimestampSentinel();

    private static final DeleteSentinel DELETE_SENTINEL = new DeleteSentinel();

    /**
     * Package-private, so subclasses can only be declared in this package.
     */
    FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE_SENTINEL;
    }

    /** Adds operand to the stored number (0 when missing) on the server, so writes never race. */
    public static FieldValue increment(double operand) {
        return new NumericIncrementSentinel(operand);
    }

    static final class DeleteSentinel extends FieldValue {
    }

    static final class NumericIncrementSentinel extends FieldValue {
        final double operand;

        NumericIncrementSentinel(double operand) {
            this.operand = operand;
        }
    }

    static final class ServerTimestampSentinel extends FieldValue {
    }
}
