// Stand-in for jzxiang TimePickerDialog (modified fork, not served by any registry): renamed OnDateSetListener.
package d.k.a.f;

/** Told the picked time when the sure button is pressed. */
public interface a_2 {
    void a(d.k.a.a_2 dialog, long millseconds);
}
