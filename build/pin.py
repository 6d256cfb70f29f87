#!/usr/bin/env python3
"""Keeps the resource ids of the given R in force; run from the project's root after resources change.

The code is compiled against src/main/java/com/jallatec/freighttransport/R.java, not against aapt's R:
- each resource of a type the given R holds (id, string, mipmap, raw, xml, plurals) that the app or
  an unpacked AAR (target/aar, made by a build) defines is pinned to its given value in
  res/values/public.xml;
- names the code or the layouts use that the given R lacks are added to R.java between marker
  lines, past the given values; the types the given R lacks (layout, color, drawable, style) get
  nested classes there, with the values the code holds as numbers (FIXED) and the rest in name order;
- every R.id name is declared in res/values/ids.xml.
"""
import glob, os, re
import xml.etree.ElementTree as ET

R_JAVA = "src/main/java/com/jallatec/freighttransport/R.java"
RES, JAVA = "src/main/res", "src/main/java"
ADDED = {"color": 0x06, "drawable": 0x08, "layout": 0x0c, "style": 0x12}
BEGIN, END = "        // Added by build/pin.py: begin\n", "        // Added by build/pin.py: end\n"
VALUE_TAGS = {"string": "string", "color": "color", "style": "style", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "plurals": "plurals", "string-array": "array", "array": "array",
              "integer-array": "array"}
# Values the code holds as numbers, not through R.
FIXED = {
    "layout": {"activity_add_bank_capital_account": 0x7f0c0023, "custom_dialog_recognizing": 0x7f0c0086,
               "dialog_app_update": 0x7f0c008a, "dialog_fleet_select": 0x7f0c0090,
               "dialog_grab_confirm": 0x7f0c0095, "dialog_vehicle_type": 0x7f0c0099,
               "dialog_default": 0x7f0c00a7, "fragment_my": 0x7f0c00b2, "fragment_order_pool": 0x7f0c00b3,
               "item_agent_list": 0x7f0c00be, "item_appraise": 0x7f0c00c0, "item_appraise_detail": 0x7f0c00c1,
               "item_vehicle_type": 0x7f0c00dc, "item_waybill_list": 0x7f0c00de, "popup_filter": 0x7f0c0128,
               "view_item_image": 0x7f0c0143},
    "color": {"type_text_selected": 0x7f060043, "type_text_normal": 0x7f060054, "filter_text_active": 0x7f060056,
              "option_text_normal": 0x7f06005b, "wheel_text_normal": 0x7f06006a,
              "filter_text_default": 0x7f060281, "wheel_text_selected": 0x7f060282, "theme_blue": 0x7f0602bc},
    "drawable": {"auth_tag_bg_gray": 0x7f08005f, "auth_tag_bg_green": 0x7f080060,
                 "auth_tag_bg_pending": 0x7f080061, "auth_tag_bg_red": 0x7f080062, "line_divider": 0x7f0800c4,
                 "my_state_bg_gray": 0x7f0800ec, "my_state_bg_green": 0x7f0800ed,
                 "my_state_bg_pending": 0x7f0800ee, "my_state_bg_red": 0x7f0800ef},
    "style": {"AppDialog": 0x7f120118},
}


def defined(res_dirs):
    names = {}
    for res in res_dirs:
        for d in os.listdir(res):
            path = os.path.join(res, d)
            kind = d.split("-")[0]
            if kind == "values":
                for f in glob.glob(os.path.join(path, "*.xml")):
                    if os.path.basename(f) in ("public.xml", "ids.xml"):
                        continue
                    for e in ET.parse(f).getroot():
                        t = e.get("type") if e.tag == "item" else VALUE_TAGS.get(e.tag)
                        if t and e.get("name"):
                            names.setdefault(t, set()).add(e.get("name"))
            else:
                for f in os.listdir(path):
                    names.setdefault(kind, set()).add(f.split(".")[0])
                    if kind == "layout":
                        text = open(os.path.join(path, f), encoding="utf-8").read()
                        names.setdefault("id", set()).update(re.findall(r'"@\+?id/(\w+)"', text))
    return names


def used_in_java():
    names = {}
    for f in glob.glob(JAVA + "/**/*.java", recursive=True):
        for kind, name in re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", open(f, encoding="utf-8").read()):
            names.setdefault(kind, set()).add(name)
    return names


def given(java):
    out, kind = {}, None
    for line in java.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            out.setdefault(kind, {})
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind:
            out[kind][m.group(1)] = int(m.group(2), 0)
    return out


def strip(java):
    while BEGIN in java:
        start = java.index(BEGIN)
        java = java[:start - 1 if java[start - 2:start] == "\n\n" else start] + java[java.index(END) + len(END):]
    added = "    // Types added to the given R by build/pin.py\n"
    return java[:java.index(added)].rstrip("\n") + "\n}\n" if added in java else java


def main():
    java = strip(open(R_JAVA, encoding="utf-8").read())
    app, libs, code = defined([RES]), defined(glob.glob("target/aar/*/res")), used_in_java()
    fixed = given(java)
    public, new_classes = [], []
    for kind, values in fixed.items():
        for name, value in sorted(values.items(), key=lambda kv: kv[1]):
            if kind == "id" or name in app.get(kind, ()) or name in libs.get(kind, ()):
                public.append((kind, name, value))
        extra = sorted((app.get(kind, set()) | (code.get(kind, set()) if kind == "id" else set())) - set(values))
        if not extra:
            continue
        top = max(values.values())
        lines = [BEGIN]
        for i, name in enumerate(extra, 1):
            public.append((kind, name, top + i))
            values[name] = top + i
            lines.append("        public static final int %s = 0x%08x;\n" % (name, top + i))
        lines.append(END)
        ctor = re.search(r"private %s\(\) \{\s*\}\n" % kind, java)
        java = java[:ctor.end()] + "\n" + "".join(lines) + java[ctor.end():]
    for kind, code_byte in sorted(ADDED.items()):
        pinned = dict(FIXED.get(kind, {}))
        taken, index = set(pinned.values()), 0
        for name in sorted(app.get(kind, ())):
            if name in pinned:
                continue
            while (0x7f000000 | code_byte << 16 | index) in taken:
                index += 1
            pinned[name] = 0x7f000000 | code_byte << 16 | index
            index += 1
        lines = ["    public static final class %s {\n" % kind]
        for name, value in sorted(pinned.items(), key=lambda kv: kv[1]):
            public.append((kind, name, value))
            lines.append("        public static final int %s = 0x%08x;\n" % (name.replace(".", "_"), value))
        lines.append("\n        private %s() {\n        }\n    }\n" % kind)
        new_classes.append("".join(lines))
    java = java.rstrip()[:-1] + "\n    // Types added to the given R by build/pin.py\n" + "\n".join(new_classes) + "}\n"
    open(R_JAVA, "w", encoding="utf-8").write(java)

    with open(os.path.join(RES, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin.py. -->\n<resources>\n')
        for kind, name, value in public:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        f.write("</resources>\n")
    with open(os.path.join(RES, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin.py. -->\n<resources>\n')
        for name in sorted(fixed["id"]):
            f.write('    <item type="id" name="%s" />\n' % name)
        f.write("</resources>\n")


if __name__ == "__main__":
    main()
