// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package d.s.c.a;

import java.io.Serializable;
import java.util.List;

/** Renamed MiPushCommandMessage: result of a push command such as "register". */
public class o implements Serializable {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public o(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    /** getCommand. */
    public String b() {
        return command;
    }

    /** getCommandArguments. */
    public List<String> c() {
        return arguments;
    }

    /** getResultCode: 0 is success. */
    public long e() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "command=" + command + ", arguments=" + arguments + ", resultCode=" + resultCode;
    }
}
