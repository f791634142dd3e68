/*
 * Stand-in for the app's native core library (libopenscq30_android.so), which is not available here:
 * a small working replacement, written from its callers in the bindings (UniffiLib, the converters and the
 * vtable classes), that speaks the same C ABI (uniffi 0.32 conventions, contract version 30) and does the
 * work of the core in memory and in SQLite. Headphones themselves are a device: no headphone protocol
 * is spoken; a device reached through the Android RFCOMM backend gets the plain text lines described below.
 *
 * Device models: the ids in MODELS below (those UiHelpers.ShowDeviceIcon names).
 * Demo devices: one per model, {"name":"Demo <model>","macAddress":"00:00:00:00:HH:LL"} where HHLL is the
 * model's 1-based position in MODELS in hex (SoundcoreDevelopment 00:00:00:00:00:01, SoundcoreA3951 ...:00:17).
 *
 * Every device, whatever its model, has these categories and settings (starting values as Value JSON):
 *   soundModes        ambientSoundMode        select          options normal, transparency, noiseCanceling
 *                                                             start {"type":"string","value":"normal"}
 *                     noiseCancelingLevel     range 0..10 step 1   start {"type":"i32","value":5}
 *                     windNoiseReduction      toggle          start {"type":"bool","value":false}
 *   equalizer         presetEqualizerProfile  optionalSelect  options balanced, bassBooster, trebleBooster, vocal
 *                                                             start {"type":"optionalString","value":null}
 *   general           enabledGestures         multiSelect     options singleTap, doubleTap, longPress
 *                                                             start {"type":"stringList","value":["doubleTap"]}
 *                     quietHoursStart         time (minutes since midnight)   start {"type":"i32","value":1320}
 *                     deviceName              text            start the model's display name ("Soundcore A3951")
 *                     resetSettings           action          any value sets every setting above to its start
 *   deviceInformation macAddress              information     the device's MAC address (value = translatedValue)
 * Accepted values: toggle bool; select string (or non-null optionalString) among the options; optionalSelect
 * optionalString or string among the options; multiSelect stringList of options; range i32 or float (rounded)
 * within from..to; time i32 0..1439; text string (or non-null optionalString); information is read-only.
 * Anything else: DeviceException; text that is not Value JSON: JsonException.
 * Quick presets hold the seven value settings (ambientSoundMode .. deviceName), in that order.
 *
 * RFCOMM devices: setting changes go to the app's writer as UTF-8 lines "<settingId>=<Value JSON>\n" (an action
 * is sent as the lines of the values it sets); inbound packets in the same form change values (bytes may arrive
 * split; malformed lines are ignored). Values change once the writer's write completes.
 *
 * Storage (SQLite, parameterised SQL): paired_device(mac_address, model, is_demo) and
 * quick_preset_field(model, name, setting_id, position, value, is_enabled), see SCHEMA.
 *
 * Threads: one lock guards all state; callbacks into the JVM (continuations, vtables) run with it released, on
 * the thread that caused them (the caller, or the thread on which a foreign future completed).
 */
#define _POSIX_C_SOURCE 200809L
#include <pthread.h>
#include <sqlite3.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define EXPORT __attribute__((visibility("default")))

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { uint64_t handle; void (*free)(uint64_t); } Dropped;
typedef struct { RustCallStatus call_status; } ResultVoid;
typedef struct { RustBuffer return_value; RustCallStatus call_status; } ResultRB;
typedef void (*ContFn)(uint64_t, int8_t);
typedef void (*DoneVoid)(uint64_t, ResultVoid);
typedef void (*DoneRB)(uint64_t, ResultRB);
typedef void (*FreeFn)(uint64_t);
typedef uint64_t (*CloneFn)(uint64_t);
typedef struct {
    FreeFn free; CloneFn clone;
    void (*devices)(uint64_t, DoneRB, uint64_t, Dropped *);
    void (*connect)(uint64_t, RustBuffer, RustBuffer, uint64_t, DoneVoid, uint64_t, Dropped *);
} VtBackend;
typedef struct {
    FreeFn free; CloneFn clone;
    void (*write)(uint64_t, RustBuffer, DoneVoid, uint64_t, Dropped *);
    void (*close_socket)(uint64_t, void *, RustCallStatus *);
} VtWriter;
typedef struct { FreeFn free; CloneFn clone; void (*on_change)(uint64_t, RustBuffer, void *, RustCallStatus *); } VtStatus;
typedef struct { FreeFn free; CloneFn clone; void (*on_notify)(uint64_t, void *, RustCallStatus *); } VtNotify;
static const VtBackend *vt_backend;
static const VtWriter *vt_writer;
static const VtStatus *vt_status;
static const VtNotify *vt_notify;

enum { JSON_ERROR = 1, DEVICE_ERROR = 2, STORAGE_ERROR = 3 };

/* ---- buffers: growable byte buffers, big-endian readers ---- */

typedef struct { uint8_t *d; size_t n, cap; } Buf;

static void bput(Buf *b, const void *p, size_t n) {
    if (b->n + n + 1 > b->cap) {
        b->cap = (b->n + n + 1) * 2;
        b->d = realloc(b->d, b->cap);
    }
    if (n) memcpy(b->d + b->n, p, n);
    b->n += n;
    b->d[b->n] = 0;
}
static void bputs(Buf *b, const char *s) { bput(b, s, strlen(s)); }
static void bprintf(Buf *b, const char *fmt, ...) {
    char t[256];
    va_list a;
    va_start(a, fmt);
    int n = vsnprintf(t, sizeof t, fmt, a);
    va_end(a);
    bput(b, t, n < (int)sizeof t ? n : (int)sizeof t - 1);
}
static void bi32(Buf *b, uint32_t v) { uint8_t t[4] = {v >> 24, v >> 16, v >> 8, v}; bput(b, t, 4); }
static void bu64(Buf *b, uint64_t v) { bi32(b, v >> 32); bi32(b, (uint32_t)v); }
static void bstr(Buf *b, const char *s) { bi32(b, strlen(s)); bputs(b, s); } /* nested string */
static void bjs(Buf *b, const char *s) { /* JSON string, or null */
    if (!s) { bputs(b, "null"); return; }
    bputs(b, "\"");
    for (; *s; s++) {
        unsigned char c = *s;
        if (c == '"' || c == '\\') { bputs(b, "\\"); bput(b, s, 1); }
        else if (c == '\n') bputs(b, "\\n");
        else if (c == '\r') bputs(b, "\\r");
        else if (c == '\t') bputs(b, "\\t");
        else if (c < 0x20) bprintf(b, "\\u%04x", c);
        else bput(b, s, 1);
    }
    bputs(b, "\"");
}
static RustBuffer rb_of(Buf *b) {
    if (!b->d) bput(b, "", 0);
    RustBuffer r = {b->cap, b->n, b->d};
    return r;
}
static RustBuffer rb_str(const char *s) { Buf b = {0}; bputs(&b, s); return rb_of(&b); }
static void rb_free(RustBuffer r) { free(r.data); }
static char *rb_text(RustBuffer r) { /* a top-level string argument, consumed */
    char *s = malloc(r.len + 1);
    if (r.len) memcpy(s, r.data, r.len);
    s[r.len] = 0;
    rb_free(r);
    return s;
}
static RustBuffer err_buf(int tag, const char *msg) { Buf b = {0}; bi32(&b, tag); bstr(&b, msg); return rb_of(&b); }

typedef struct { const uint8_t *p; size_t n, i; int bad; } Rd;
static const uint8_t *rtake(Rd *r, size_t k) {
    if (r->bad || r->n - r->i < k) { r->bad = 1; return NULL; }
    r->i += k;
    return r->p + r->i - k;
}
static uint32_t ri32(Rd *r) { const uint8_t *q = rtake(r, 4); return q ? (uint32_t)q[0] << 24 | q[1] << 16 | q[2] << 8 | q[3] : 0; }
static uint64_t ru64(Rd *r) { uint64_t h = ri32(r); return h << 32 | ri32(r); }
static int ri8(Rd *r) { const uint8_t *q = rtake(r, 1); return q ? (int8_t)q[0] : 0; }
static char *rstr(Rd *r) {
    int32_t n = (int32_t)ri32(r);
    const uint8_t *q = n >= 0 ? rtake(r, n) : (r->bad = 1, NULL);
    if (!q) return NULL;
    char *s = malloc(n + 1);
    memcpy(s, q, n);
    s[n] = 0;
    return s;
}

/* ---- JSON: a small parser into a tree ---- */

typedef struct J { char t; double d; char *s; int n; struct J *v; char **k; } J; /* t: n b d s a o */

static const char *jws(const char *p) { while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++; return p; }
static long hex4(const char *p) {
    long v = 0;
    for (int i = 0; i < 4; i++, p++) {
        int d = *p >= '0' && *p <= '9' ? *p - '0' : (*p | 32) >= 'a' && (*p | 32) <= 'f' ? (*p | 32) - 'a' + 10 : -1;
        if (d < 0) return -1;
        v = v * 16 + d;
    }
    return v;
}
static const char *jstr(const char *p, char **out) {
    Buf b = {0};
    for (p++; *p != '"'; p++) {
        if (!*p || (unsigned char)*p < 0x20) { free(b.d); return NULL; }
        if (*p != '\\') { bput(&b, p, 1); continue; }
        char c = *++p, *e = strchr("\"\\/bfnrt", c);
        if (c && e) { bput(&b, &"\"\\/\b\f\n\r\t"[e - "\"\\/bfnrt"], 1); continue; }
        long u = c == 'u' ? hex4(p + 1) : -1;
        if (u < 0) { free(b.d); return NULL; }
        p += 4;
        if (u >= 0xD800 && u < 0xDC00 && p[1] == '\\' && p[2] == 'u') {
            long lo = hex4(p + 3);
            if (lo >= 0xDC00 && lo < 0xE000) { u = 0x10000 + ((u - 0xD800) << 10) + (lo - 0xDC00); p += 6; }
        }
        uint8_t t[4];
        int n = u < 0x80 ? (t[0] = u, 1) : u < 0x800 ? (t[0] = 0xC0 | u >> 6, t[1] = 0x80 | (u & 63), 2)
              : u < 0x10000 ? (t[0] = 0xE0 | u >> 12, t[1] = 0x80 | (u >> 6 & 63), t[2] = 0x80 | (u & 63), 3)
              : (t[0] = 0xF0 | u >> 18, t[1] = 0x80 | (u >> 12 & 63), t[2] = 0x80 | (u >> 6 & 63), t[3] = 0x80 | (u & 63), 4);
        bput(&b, t, n);
    }
    bput(&b, "", 0);
    *out = (char *)b.d;
    return p + 1;
}
static const char *jval(const char *p, J *j, int depth) {
    memset(j, 0, sizeof *j);
    p = jws(p);
    if (depth > 32) return NULL;
    if (*p == '"') { j->t = 's'; return jstr(p, &j->s); }
    if (!strncmp(p, "null", 4)) { j->t = 'n'; return p + 4; }
    if (!strncmp(p, "true", 4)) { j->t = 'b'; j->d = 1; return p + 4; }
    if (!strncmp(p, "false", 5)) { j->t = 'b'; return p + 5; }
    if (*p == '[' || *p == '{') {
        char close = *p == '[' ? ']' : '}';
        j->t = *p == '[' ? 'a' : 'o';
        p = jws(p + 1);
        if (*p == close) return p + 1;
        for (;;) {
            j->v = realloc(j->v, (j->n + 1) * sizeof *j->v);
            j->k = realloc(j->k, (j->n + 1) * sizeof *j->k);
            j->k[j->n] = NULL;
            memset(&j->v[j->n], 0, sizeof *j->v);
            j->n++;
            if (j->t == 'o') {
                p = jws(p);
                if (*p != '"' || !(p = jstr(p, &j->k[j->n - 1]))) return NULL;
                p = jws(p);
                if (*p++ != ':') return NULL;
            }
            if (!(p = jval(p, &j->v[j->n - 1], depth + 1))) return NULL;
            p = jws(p);
            if (*p == close) return p + 1;
            if (*p++ != ',') return NULL;
        }
    }
    /* numbers are read by hand: the JVM may have set a locale whose decimal mark is not '.' */
    const char *q = p;
    int neg = *q == '-';
    q += neg;
    if (*q < '0' || *q > '9') return NULL;
    double v = 0, f = 0.1;
    while (*q >= '0' && *q <= '9') v = v * 10 + (*q++ - '0');
    if (*q == '.') {
        if (*++q < '0' || *q > '9') return NULL;
        while (*q >= '0' && *q <= '9') { v += (*q++ - '0') * f; f /= 10; }
    }
    if (*q == 'e' || *q == 'E') {
        int en = 0, es = *++q == '-' ? -1 : 1;
        if (*q == '-' || *q == '+') q++;
        if (*q < '0' || *q > '9') return NULL;
        while (*q >= '0' && *q <= '9') en = en < 400 ? en * 10 + (*q++ - '0') : (q++, en);
        while (en--) v = es > 0 ? v * 10 : v / 10;
    }
    j->t = 'd';
    j->d = neg ? -v : v;
    return q;
}
static void jclear(J *j) {
    for (int i = 0; i < j->n; i++) { jclear(&j->v[i]); free(j->k[i]); }
    free(j->v); free(j->k); free(j->s);
}
static void jfree(J *j) { if (j) { jclear(j); free(j); } }
static J *jparse(const char *s) {
    J *j = malloc(sizeof *j);
    const char *p = s ? jval(s, j, 0) : NULL;
    if (!p || *jws(p)) { jclear(j); free(j); return NULL; }
    return j;
}
static J *jget(const J *o, const char *key) {
    for (int i = 0; o && o->t == 'o' && i < o->n; i++) if (!strcmp(o->k[i], key)) return &o->v[i];
    return NULL;
}

/* ---- setting values (the Value JSON type) ---- */

enum { VB = 1, VI, VF, VS, VO, VL };
typedef struct { int k, i, n; double d; char *s; char **l; } Val;

static void val_free(Val *v) {
    free(v->s);
    for (int i = 0; i < v->n; i++) free(v->l[i]);
    free(v->l);
    memset(v, 0, sizeof *v);
}
static int val_parse(const J *j, Val *v) {
    memset(v, 0, sizeof *v);
    J *t = jget(j, "type"), *x = jget(j, "value");
    if (!t || t->t != 's' || !x) return -1;
    const char *ty = t->s;
    if (!strcmp(ty, "bool") && x->t == 'b') { v->k = VB; v->i = x->d != 0; }
    else if (!strcmp(ty, "i32") && x->t == 'd' && x->d >= INT32_MIN && x->d <= INT32_MAX && x->d == (int32_t)x->d) { v->k = VI; v->i = (int32_t)x->d; }
    else if (!strcmp(ty, "float") && x->t == 'd') { v->k = VF; v->d = x->d; }
    else if (!strcmp(ty, "string") && x->t == 's') { v->k = VS; v->s = strdup(x->s); }
    else if (!strcmp(ty, "optionalString") && (x->t == 's' || x->t == 'n')) { v->k = VO; v->s = x->s ? strdup(x->s) : NULL; }
    else if (!strcmp(ty, "stringList") && x->t == 'a') {
        v->k = VL;
        v->l = calloc(x->n + 1, sizeof *v->l);
        for (; v->n < x->n; v->n++) {
            if (x->v[v->n].t != 's') { val_free(v); return -1; }
            v->l[v->n] = strdup(x->v[v->n].s);
        }
    } else return -1;
    return 0;
}
static int val_parse_text(const char *s, Val *v) { J *j = jparse(s); int r = j ? val_parse(j, v) : -1; jfree(j); return r; }
static void bnum(Buf *b, double x) { /* locale-free: integers exactly, others to two decimals */
    if (x < 0) { bputs(b, "-"); x = -x; }
    long long ip = (long long)x;
    int fr = (int)((x - ip) * 100 + 0.5);
    if (fr == 100) { ip++; fr = 0; }
    bprintf(b, "%lld", ip);
    if (fr) bprintf(b, fr % 10 ? ".%02d" : ".%d", fr % 10 ? fr : fr / 10);
}
static void val_json(Buf *b, const Val *v) {
    static const char *names[] = {"", "bool", "i32", "float", "string", "optionalString", "stringList"};
    bprintf(b, "{\"type\":\"%s\",\"value\":", names[v->k]);
    if (v->k == VB) bputs(b, v->i ? "true" : "false");
    else if (v->k == VI) bprintf(b, "%d", v->i);
    else if (v->k == VF) bnum(b, v->d);
    else if (v->k == VL) {
        bputs(b, "[");
        for (int i = 0; i < v->n; i++) { if (i) bputs(b, ","); bjs(b, v->l[i]); }
        bputs(b, "]");
    } else bjs(b, v->s);
    bputs(b, "}");
}

/* ---- device models, settings, display text ---- */

static const char *MODELS[] = {
    "SoundcoreDevelopment", "SoundcoreA3004", "SoundcoreA3027", "SoundcoreA3028", "SoundcoreA3029",
    "SoundcoreA3030", "SoundcoreA3031", "SoundcoreA3033", "SoundcoreA3035", "SoundcoreA3040", "SoundcoreA3116",
    "SoundcoreA3926", "SoundcoreA3930", "SoundcoreA3931", "SoundcoreA3933", "SoundcoreA3935", "SoundcoreA3936",
    "SoundcoreA3939", "SoundcoreA3945", "SoundcoreA3947", "SoundcoreA3948", "SoundcoreA3949", "SoundcoreA3951",
    "SoundcoreA3955", "SoundcoreA3959", NULL};
static const char *CATEGORIES[] = {"soundModes", "equalizer", "general", "deviceInformation", NULL};

enum { TOGGLE, SELECT, OPTSELECT, MULTI, RANGE, TEXT, TIME, ACTION, INFO };
static const char *KIND_NAMES[] = {"toggle", "select", "optionalSelect", "multiSelect", "range", "text", "time", "action", "information"};
static const char *AMBIENT[] = {"normal", "transparency", "noiseCanceling", NULL};
static const char *EQUALIZER[] = {"balanced", "bassBooster", "trebleBooster", "vocal", NULL};
static const char *GESTURES[] = {"singleTap", "doubleTap", "longPress", NULL};
typedef struct { const char *id; int cat, kind; const char **opts; int from, to, step; const char *start; } Def;
static const Def DEFS[] = {
    {"ambientSoundMode", 0, SELECT, AMBIENT, 0, 0, 0, "{\"type\":\"string\",\"value\":\"normal\"}"},
    {"noiseCancelingLevel", 0, RANGE, NULL, 0, 10, 1, "{\"type\":\"i32\",\"value\":5}"},
    {"windNoiseReduction", 0, TOGGLE, NULL, 0, 0, 0, "{\"type\":\"bool\",\"value\":false}"},
    {"presetEqualizerProfile", 1, OPTSELECT, EQUALIZER, 0, 0, 0, "{\"type\":\"optionalString\",\"value\":null}"},
    {"enabledGestures", 2, MULTI, GESTURES, 0, 0, 0, "{\"type\":\"stringList\",\"value\":[\"doubleTap\"]}"},
    {"quietHoursStart", 2, TIME, NULL, 0, 1439, 1, "{\"type\":\"i32\",\"value\":1320}"},
    {"deviceName", 2, TEXT, NULL, 0, 0, 0, NULL},
    {"resetSettings", 2, ACTION, NULL, 0, 0, 0, NULL},
    {"macAddress", 3, INFO, NULL, 0, 0, 0, NULL},
};
#define NSETTINGS (int)(sizeof DEFS / sizeof *DEFS)
static const char *SPP_UUID = "00001101-0000-1000-8000-00805f9b34fb";

static int find(const char **list, const char *s) {
    for (int i = 0; s && list && list[i]; i++) if (!strcmp(list[i], s)) return i;
    return -1;
}
static int setting_index(const char *id) {
    for (int i = 0; id && i < NSETTINGS; i++) if (!strcmp(DEFS[i].id, id)) return i;
    return -1;
}
static int has_value(int i) { return DEFS[i].kind != ACTION && DEFS[i].kind != INFO; }

/* camelCase or PascalCase id -> "Words In Title Case" */
static void title(Buf *b, const char *s) {
    for (int i = 0; s[i]; i++) {
        char c = s[i];
        if (i && c >= 'A' && c <= 'Z' && ((s[i - 1] >= 'a' && s[i - 1] <= 'z') || (s[i - 1] >= '0' && s[i - 1] <= '9'))) bputs(b, " ");
        if (!i && c >= 'a' && c <= 'z') c -= 32;
        bput(b, &c, 1);
    }
    bput(b, "", 0);
}
static char *titled(const char *s) { Buf b = {0}; title(&b, s); return (char *)b.d; }
static void str_list(Buf *b, const char **l, int localized) {
    bputs(b, "[");
    for (int i = 0; l[i]; i++) {
        if (i) bputs(b, ",");
        char *t = localized ? titled(l[i]) : NULL;
        bjs(b, t ? t : l[i]);
        free(t);
    }
    bputs(b, "]");
}

/* ---- objects and handles: even handles (2, 4, ...) index a table; one lock guards all state ---- */

enum { SESSION = 1, PRESETS, DEVICE, CONN, BOX, BACKENDS, FUTURE };
typedef struct Obj Obj;
struct Obj {
    int kind, refs;
    uint64_t h;
    sqlite3 *db;                      /* SESSION */
    Obj *sess;                        /* PRESETS */
    int model, connected;             /* DEVICE */
    char *mac;
    Val vals[NSETTINGS];
    uint64_t watch_cb, status_cb;
    Obj *conn;                        /* DEVICE: its connection; BOX: the boxed connection */
    uint64_t writer;                  /* CONN */
    Obj *dev;
    Buf line;
    uint64_t rfcomm;                  /* BACKENDS */
    int ready, taken;                 /* FUTURE */
    int8_t code;
    Obj *res;
    RustBuffer rb, err;
    ContFn cont;
    uint64_t cont_data;
};
static Obj **objs;
static size_t nobjs, capobjs;
static pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;

/* Calls into the JVM are queued while the lock is held and made once the thread lets it go. */
enum { O_CONT, O_FREE, O_STATUS, O_NOTIFY, O_CLOSE };
typedef struct { int t; void *fn; uint64_t h; int8_t code; } Out;
static _Thread_local Out *queue;
static _Thread_local int queue_len, queue_cap, depth;

static void out(int t, void *fn, uint64_t h, int8_t code) {
    if (queue_len == queue_cap) queue = realloc(queue, (queue_cap = queue_cap * 2 + 8) * sizeof *queue);
    queue[queue_len++] = (Out){t, fn, h, code};
}
static void lock(void) { if (depth++ == 0) pthread_mutex_lock(&state_lock); }
static void unlock(void) {
    if (--depth) return;
    pthread_mutex_unlock(&state_lock);
    while (queue_len) {
        Out *q = queue;
        int n = queue_len;
        queue = NULL; queue_len = queue_cap = 0;
        for (int i = 0; i < n; i++) {
            RustCallStatus st = {0};
            uint8_t ret = 0;
            if (q[i].t == O_CONT) ((ContFn)q[i].fn)(q[i].h, q[i].code);
            else if (q[i].t == O_FREE) ((FreeFn)q[i].fn)(q[i].h);
            else if (q[i].t == O_STATUS) vt_status->on_change(q[i].h, rb_str(q[i].code ? "\"Connected\"" : "\"Disconnected\""), &ret, &st);
            else if (q[i].t == O_NOTIFY) vt_notify->on_notify(q[i].h, &ret, &st);
            else vt_writer->close_socket(q[i].h, &ret, &st);
            if (st.code) rb_free(st.error_buf);
            if (q[i].t == O_STATUS) vt_status->free(q[i].h);
            if (q[i].t == O_NOTIFY) vt_notify->free(q[i].h);
        }
        free(q);
    }
}
static void status_out(Obj *d) { if (d->status_cb && vt_status) out(O_STATUS, NULL, vt_status->clone(d->status_cb), d->connected); }
static void notify_out(Obj *d) { if (d->watch_cb && vt_notify) out(O_NOTIFY, NULL, vt_notify->clone(d->watch_cb), 0); }
static void free_out(const void *vt, uint64_t h) { if (vt && h) out(O_FREE, (void *)((const VtNotify *)vt)->free, h, 0); }

static Obj *obj_new(int kind) {
    Obj *o = calloc(1, sizeof *o);
    o->kind = kind;
    o->refs = 1;
    if (nobjs == capobjs) objs = realloc(objs, (capobjs = capobjs * 2 + 64) * sizeof *objs);
    objs[nobjs++] = o;
    o->h = 2 * nobjs;
    return o;
}
static Obj *obj_get(uint64_t h, int kind) {
    Obj *o = h && !(h & 1) && h / 2 <= nobjs ? objs[h / 2 - 1] : NULL;
    return o && o->kind == kind ? o : NULL;
}
static void st_panic(RustCallStatus *st, const char *msg) { if (st) { st->code = 2; st->error_buf = rb_str(msg); } }
static Obj *take(uint64_t h, int kind, RustCallStatus *st) {
    Obj *o = obj_get(h, kind);
    if (!o) st_panic(st, "unknown or freed handle");
    return o;
}
static void obj_release(Obj *o) {
    if (!o || --o->refs) return;
    objs[o->h / 2 - 1] = NULL;
    switch (o->kind) {
    case SESSION: sqlite3_close(o->db); break;
    case PRESETS: obj_release(o->sess); break;
    case DEVICE:
        if (o->connected) { o->connected = 0; status_out(o); }
        free_out(vt_notify, o->watch_cb);
        free_out(vt_status, o->status_cb);
        if (o->conn) {
            o->conn->dev = NULL;
            if (vt_writer) out(O_CLOSE, NULL, o->conn->writer, 0);
            obj_release(o->conn);
        }
        for (int i = 0; i < NSETTINGS; i++) val_free(&o->vals[i]);
        free(o->mac);
        break;
    case CONN: free_out(vt_writer, o->writer); free(o->line.d); break;
    case BOX: obj_release(o->conn); break;
    case BACKENDS: free_out(vt_backend, o->rfcomm); break;
    case FUTURE: obj_release(o->res); rb_free(o->rb); rb_free(o->err); break;
    }
    free(o);
}
static void clone_obj(uint64_t h, int kind, RustCallStatus *st) { lock(); Obj *o = take(h, kind, st); if (o) o->refs++; unlock(); }
static void free_obj(uint64_t h, int kind, RustCallStatus *st) { lock(); obj_release(take(h, kind, st)); unlock(); }

/* ---- futures: ready at once for synchronous work, or when a foreign future completes ---- */

static void fut_done(Obj *f, int8_t code, RustBuffer err) {
    if (f->ready) { rb_free(err); return; }
    f->ready = 1;
    f->code = code;
    f->err = err;
    if (f->cont) out(O_CONT, (void *)f->cont, f->cont_data, 0);
    f->cont = NULL;
}
static const RustBuffer NOBUF;
static void fut_ok(Obj *f) { fut_done(f, 0, NOBUF); }
static void fut_obj(Obj *f, Obj *res) { if (f->ready) obj_release(res); else f->res = res; fut_ok(f); }
static void fut_rb(Obj *f, RustBuffer rb) { if (f->ready) rb_free(rb); else f->rb = rb; fut_ok(f); }
static void fut_err(Obj *f, int tag, const char *fmt, ...) {
    char msg[512];
    va_list a;
    va_start(a, fmt);
    vsnprintf(msg, sizeof msg, fmt, a);
    va_end(a);
    fut_done(f, 1, err_buf(tag, msg));
}
static void fut_panic(Obj *f, const char *msg) { fut_done(f, 2, rb_str(msg)); }

static void fpoll(uint64_t h, ContFn cb, uint64_t data) {
    lock();
    Obj *f = obj_get(h, FUTURE);
    if (!f || f->ready) out(O_CONT, (void *)cb, data, 0);
    else { f->cont = cb; f->cont_data = data; }
    unlock();
}
static void fcancel(uint64_t h) { lock(); Obj *f = obj_get(h, FUTURE); if (f) fut_panic(f, "cancelled"); unlock(); }
static void ffree(uint64_t h) { lock(); obj_release(obj_get(h, FUTURE)); unlock(); }
static Obj *fcomplete(uint64_t h, RustCallStatus *st) { /* with the lock held */
    Obj *f = obj_get(h, FUTURE);
    if (!f || !f->ready || f->taken) { st_panic(st, !f ? "unknown future" : f->taken ? "future already completed" : "future not ready"); return NULL; }
    f->taken = 1;
    if (!f->code) return f;
    st->code = f->code;
    st->error_buf = f->err;
    f->err = NOBUF;
    return NULL;
}
static uint64_t fcomplete_u64(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *f = fcomplete(h, st);
    uint64_t v = f && f->res ? f->res->h : 0;
    if (f) f->res = NULL; /* the handle now belongs to the caller */
    unlock();
    return v;
}
#define FUTURE_FAMILY(K, T)                                                                                      \
    EXPORT void ffi_openscq30_android_rust_future_poll_##K(uint64_t h, ContFn cb, uint64_t d) { fpoll(h, cb, d); } \
    EXPORT void ffi_openscq30_android_rust_future_cancel_##K(uint64_t h) { fcancel(h); }                         \
    EXPORT void ffi_openscq30_android_rust_future_free_##K(uint64_t h) { ffree(h); }
#define NUMERIC_FUTURE(K, T)                                                                                      \
    FUTURE_FAMILY(K, T)                                                                                           \
    EXPORT T ffi_openscq30_android_rust_future_complete_##K(uint64_t h, RustCallStatus *st) { return (T)fcomplete_u64(h, st); }
NUMERIC_FUTURE(u8, uint8_t)
NUMERIC_FUTURE(i8, int8_t)
NUMERIC_FUTURE(u16, uint16_t)
NUMERIC_FUTURE(i16, int16_t)
NUMERIC_FUTURE(u32, uint32_t)
NUMERIC_FUTURE(i32, int32_t)
NUMERIC_FUTURE(u64, uint64_t)
NUMERIC_FUTURE(i64, int64_t)
NUMERIC_FUTURE(f32, float)
NUMERIC_FUTURE(f64, double)
FUTURE_FAMILY(rust_buffer, RustBuffer)
FUTURE_FAMILY(void, void)
EXPORT RustBuffer ffi_openscq30_android_rust_future_complete_rust_buffer(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *f = fcomplete(h, st);
    RustBuffer r = f ? f->rb : NOBUF;
    if (f) f->rb = NOBUF;
    unlock();
    return r;
}
EXPORT void ffi_openscq30_android_rust_future_complete_void(uint64_t h, RustCallStatus *st) { lock(); fcomplete(h, st); unlock(); }

/* ---- foreign futures: calls into a backend or writer vtable that complete later ---- */

enum { OP_LIST, OP_CONNECT, OP_WRITE };
typedef struct {
    Dropped dropped; /* filled by the foreign side during the call */
    int op, returned, done;
    Obj *fut, *target, *backends; /* target: the box (connect) or device (write); backends: connect and list */
    uint64_t h, h2;   /* foreign handle called; h2: the box handle handed over */
    RustBuffer arg1, arg2;
    int model, n;
    char *mac;
    int *idx;
    Val *vals;
} FCall;

static FCall *fcall_new(int op, Obj *fut, uint64_t h) {
    FCall *c = calloc(1, sizeof *c);
    c->op = op;
    c->fut = fut;
    fut->refs++;
    c->h = h;
    return c;
}
static void fcall_drop(FCall *c) { /* after both the call returned and the result arrived */
    if (c->dropped.free) c->dropped.free(c->dropped.handle);
    free(c);
}
static char *foreign_message(int8_t code, RustBuffer err) { /* code 1: AndroidError (tag, message); 2: message */
    Rd r = {err.data, err.len, 0, 0};
    char *m = NULL;
    if (code == 1) { ri32(&r); m = rstr(&r); }
    if (!m) { Buf b = {0}; bput(&b, err.data ? err.data : (const uint8_t *)"", code == 1 ? 0 : err.len); m = (char *)b.d; }
    return m;
}
static void device_apply(Obj *d, int n, int *idx, Val *vals) {
    for (int k = 0; k < n; k++) { val_free(&d->vals[idx[k]]); d->vals[idx[k]] = vals[k]; }
    notify_out(d);
}
static Obj *device_new(int model, const char *mac);

static void fcall_done(FCall *c, int8_t code, RustBuffer ret, RustBuffer err) {
    lock();
    Obj *f = c->fut;
    char *m = code ? foreign_message(code, err) : NULL;
    if (code) {
        fut_err(f, DEVICE_ERROR, "%s failed: %s", c->op == OP_LIST ? "listing devices" : c->op == OP_CONNECT ? "connecting" : "writing", m);
        rb_free(ret);
    } else if (c->op == OP_LIST) fut_rb(f, ret);
    else if (c->op == OP_CONNECT) {
        Obj *conn = c->target->conn;
        if (!conn || conn->dev) fut_err(f, DEVICE_ERROR, conn ? "the connection for %s is in use" : "the backend set no connection for %s", c->mac);
        else {
            Obj *d = device_new(c->model, c->mac);
            d->conn = conn;
            conn->refs++;
            conn->dev = d;
            fut_obj(f, d);
        }
    } else {
        device_apply(c->target, c->n, c->idx, c->vals);
        c->n = 0;
        fut_ok(f);
    }
    for (int k = 0; k < c->n; k++) val_free(&c->vals[k]);
    free(c->vals); free(c->idx); free(c->mac); free(m);
    rb_free(err);
    obj_release(c->target); obj_release(c->backends); obj_release(f);
    c->done = 1;
    int drop = c->returned;
    unlock();
    if (drop) fcall_drop(c);
}
static void done_void(uint64_t data, ResultVoid r) { fcall_done((FCall *)(uintptr_t)data, r.call_status.code, NOBUF, r.call_status.error_buf); }
static void done_rb(uint64_t data, ResultRB r) { fcall_done((FCall *)(uintptr_t)data, r.call_status.code, r.return_value, r.call_status.error_buf); }

static void fcall_start(FCall *c) { /* without the lock */
    if (!c) return;
    uint64_t d = (uintptr_t)c;
    if (c->op == OP_LIST) vt_backend->devices(c->h, done_rb, d, &c->dropped);
    else if (c->op == OP_CONNECT) vt_backend->connect(c->h, c->arg1, c->arg2, c->h2, done_void, d, &c->dropped);
    else vt_writer->write(c->h, c->arg1, done_void, d, &c->dropped);
    lock();
    c->returned = 1;
    int drop = c->done;
    unlock();
    if (drop) fcall_drop(c);
}

/* ---- devices ---- */

static void start_value(int model, int i, Val *v) {
    memset(v, 0, sizeof *v);
    if (DEFS[i].start) val_parse_text(DEFS[i].start, v);
    else if (DEFS[i].kind == TEXT) { v->k = VS; v->s = titled(MODELS[model]); }
}
static Obj *device_new(int model, const char *mac) {
    Obj *d = obj_new(DEVICE);
    d->model = model;
    d->mac = strdup(mac);
    d->connected = 1;
    for (int i = 0; i < NSETTINGS; i++) start_value(model, i, &d->vals[i]);
    return d;
}
/* Checks a value for setting i and gives the value to store; returns an error message or NULL. */
static const char *coerce(int i, const Val *in, Val *o) {
    const Def *d = &DEFS[i];
    memset(o, 0, sizeof *o);
    switch (d->kind) {
    case TOGGLE:
        if (in->k != VB) return "takes a bool";
        *o = (Val){.k = VB, .i = in->i};
        return NULL;
    case RANGE: case TIME: {
        if (in->k != VI && !(in->k == VF && d->kind == RANGE)) return "takes a number";
        double x = in->k == VI ? in->i : in->d;
        if (!(x >= d->from - 0.5 && x < d->to + 0.5)) return "takes a value within its range";
        *o = (Val){.k = VI, .i = (int)(x - d->from + 0.5) + d->from}; /* a float is rounded */
        return NULL;
    }
    case SELECT: case OPTSELECT: case TEXT: {
        if (!(in->k == VS || (in->k == VO && (in->s || d->kind == OPTSELECT)))) return "takes a string";
        if (in->s && d->opts && find(d->opts, in->s) < 0) return "takes one of its options";
        *o = (Val){.k = d->kind == OPTSELECT ? VO : VS, .s = in->s ? strdup(in->s) : NULL};
        return NULL;
    }
    case MULTI:
        if (in->k != VL) return "takes a string list";
        for (int k = 0; k < in->n; k++) if (find(d->opts, in->l[k]) < 0) return "takes a list of its options";
        *o = (Val){.k = VL, .n = in->n, .l = calloc(in->n + 1, sizeof(char *))};
        for (int k = 0; k < in->n; k++) o->l[k] = strdup(in->l[k]);
        return NULL;
    case ACTION: return NULL;
    default: return "is read-only";
    }
}
/* Sets coerced values on a device (taking them): at once on a demo device, else once the writer has them. */
static FCall *device_set(Obj *f, Obj *d, int n, int *idx, Val *vals) {
    int m = 0, *ix = malloc((n * NSETTINGS + 1) * sizeof *ix);
    Val *vs = calloc(n * NSETTINGS + 1, sizeof *vs);
    for (int k = 0; k < n; k++) {
        if (DEFS[idx[k]].kind != ACTION) { ix[m] = idx[k]; vs[m++] = vals[k]; continue; }
        for (int i = 0; i < NSETTINGS; i++) /* an action (resetSettings) sets every value to its start */
            if (has_value(i)) { ix[m] = i; start_value(d->model, i, &vs[m++]); }
    }
    free(idx); free(vals);
    FCall *c = NULL;
    if (!d->connected) fut_err(f, DEVICE_ERROR, "device %s is disconnected", d->mac);
    else if (!d->conn) { device_apply(d, m, ix, vs); m = 0; fut_ok(f); }
    else if (!vt_writer) fut_panic(f, "the writer callback interface is not registered");
    else {
        Buf l = {0}, b = {0};
        for (int k = 0; k < m; k++) { bputs(&l, DEFS[ix[k]].id); bputs(&l, "="); val_json(&l, &vs[k]); bputs(&l, "\n"); }
        bi32(&b, l.n); /* bytes (Vec<u8>): i32 length, then the bytes */
        bput(&b, l.d, l.n);
        free(l.d);
        c = fcall_new(OP_WRITE, f, d->conn->writer);
        c->arg1 = rb_of(&b);
        c->target = d;
        d->refs++;
        c->n = m; c->idx = ix; c->vals = vs;
        return c;
    }
    for (int k = 0; k < m; k++) val_free(&vs[k]);
    free(ix); free(vs);
    return NULL;
}
static void setting_json(Buf *b, const Obj *d, int i) {
    const Def *def = &DEFS[i];
    const Val *v = &d->vals[i];
    bprintf(b, "{\"type\":\"%s\"", KIND_NAMES[def->kind]);
    if (def->opts) {
        bputs(b, ",\"options\":"); str_list(b, def->opts, 0);
        bputs(b, ",\"localizedOptions\":"); str_list(b, def->opts, 1);
    }
    if (def->kind == RANGE) bprintf(b, ",\"from\":%d,\"to\":%d,\"step\":%d", def->from, def->to, def->step);
    if (def->kind == MULTI) {
        bputs(b, ",\"values\":[");
        for (int k = 0; k < v->n; k++) { if (k) bputs(b, ","); bjs(b, v->l[k]); }
        bputs(b, "]");
    } else if (def->kind == TOGGLE) bputs(b, v->i ? ",\"value\":true" : ",\"value\":false");
    else if (def->kind == RANGE || def->kind == TIME) bprintf(b, ",\"value\":%d", v->i);
    else if (def->kind == INFO) { bputs(b, ",\"value\":"); bjs(b, d->mac); bputs(b, ",\"translatedValue\":"); bjs(b, d->mac); }
    else if (def->kind != ACTION) { bputs(b, ",\"value\":"); bjs(b, v->s); }
    bputs(b, "}");
}
/* Lines "<settingId>=<Value JSON>" that the device reports; returns 1 if a value changed. */
static int device_line(Obj *d, char *line) {
    char *eq = strchr(line, '=');
    if (!eq || !d) return 0;
    *eq = 0;
    int i = setting_index(line);
    Val in, v;
    if (i < 0 || DEFS[i].kind == ACTION || val_parse_text(eq + 1, &in)) return 0;
    const char *bad = coerce(i, &in, &v);
    val_free(&in);
    if (bad) return 0;
    val_free(&d->vals[i]);
    d->vals[i] = v;
    return 1;
}

/* ---- storage ---- */

static const char *SCHEMA =
    "CREATE TABLE IF NOT EXISTS paired_device (mac_address TEXT PRIMARY KEY, model TEXT NOT NULL, is_demo INTEGER NOT NULL);"
    "CREATE TABLE IF NOT EXISTS quick_preset_field (model TEXT NOT NULL, name TEXT NOT NULL, setting_id TEXT NOT NULL,"
    " position INTEGER NOT NULL, value TEXT NOT NULL, is_enabled INTEGER NOT NULL, PRIMARY KEY (model, name, setting_id));";

/* Prepares q with parameters given by types: 's' a string, 'i' an int. */
static sqlite3_stmt *sql(sqlite3 *db, const char *q, const char *types, ...) {
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, q, -1, &s, NULL) != SQLITE_OK) return NULL;
    va_list a;
    va_start(a, types);
    for (int i = 0; types[i]; i++) {
        if (types[i] == 's') sqlite3_bind_text(s, i + 1, va_arg(a, const char *), -1, SQLITE_TRANSIENT);
        else sqlite3_bind_int(s, i + 1, va_arg(a, int));
    }
    va_end(a);
    return s;
}
static int sql_done(sqlite3 *db, sqlite3_stmt *s) { /* steps a statement to its end: changes, or -1 */
    int rc = s ? sqlite3_step(s) : SQLITE_ERROR;
    while (rc == SQLITE_ROW) rc = sqlite3_step(s);
    sqlite3_finalize(s);
    return rc == SQLITE_DONE ? sqlite3_changes(db) : -1;
}
static void fut_storage(Obj *f, sqlite3 *db) { fut_err(f, STORAGE_ERROR, "storage: %s", sqlite3_errmsg(db)); }

/* ---- exported: library, translations ---- */

EXPORT uint32_t ffi_openscq30_android_uniffi_contract_version(void) { return 30; }
#define CHECKSUM(NAME, V) EXPORT uint16_t uniffi_openscq30_android_checksum_##NAME(void) { return V; }
CHECKSUM(func_device_models, 46227)
CHECKSUM(func_init_native_i18n, 27167)
CHECKSUM(func_init_native_logging, 8607)
CHECKSUM(func_new_session, 20627)
CHECKSUM(func_new_session_with_in_memory_db, 44184)
CHECKSUM(func_translate_category_id, 53950)
CHECKSUM(func_translate_device_model, 51674)
CHECKSUM(func_translate_setting_id, 27773)
CHECKSUM(func_translate_value, 17318)
CHECKSUM(method_openscq30session_connect_with_backends, 56689)
CHECKSUM(method_openscq30session_list_demo_devices, 63791)
CHECKSUM(method_openscq30session_list_devices_with_backends, 36911)
CHECKSUM(method_openscq30session_pair, 50764)
CHECKSUM(method_openscq30session_paired_devices, 35136)
CHECKSUM(method_openscq30session_quick_preset_handler, 45167)
CHECKSUM(method_openscq30session_unpair, 22632)
CHECKSUM(method_androidrfcommconnectionbackend_devices, 19198)
CHECKSUM(method_androidrfcommconnectionbackend_connect, 29113)
CHECKSUM(method_androidrfcommconnectionwriter_write, 33635)
CHECKSUM(method_androidrfcommconnectionwriter_close_socket, 49714)
CHECKSUM(method_manualrfcommconnection_add_inbound_packet, 33846)
CHECKSUM(method_manualrfcommconnection_set_connection_status, 25593)
CHECKSUM(method_manualrfcommconnectionbox_get, 65522)
CHECKSUM(method_manualrfcommconnectionbox_set, 27350)
CHECKSUM(method_uuidselector_select, 64509)
CHECKSUM(method_connectionstatuscallback_on_change, 15528)
CHECKSUM(method_notificationcallback_on_notify, 14606)
CHECKSUM(method_openscq30device_categories, 25970)
CHECKSUM(method_openscq30device_model, 31656)
CHECKSUM(method_openscq30device_set_connection_status_callback, 11401)
CHECKSUM(method_openscq30device_set_setting_values, 6416)
CHECKSUM(method_openscq30device_set_watch_for_changes_callback, 45454)
CHECKSUM(method_openscq30device_setting, 48620)
CHECKSUM(method_openscq30device_settings_in_category, 34222)
CHECKSUM(method_quickpresetshandler_activate, 48804)
CHECKSUM(method_quickpresetshandler_delete, 64040)
CHECKSUM(method_quickpresetshandler_quick_presets, 40827)
CHECKSUM(method_quickpresetshandler_save, 41364)
CHECKSUM(method_quickpresetshandler_toggle_field, 49802)
CHECKSUM(constructor_manualconnectionbackends_new, 18924)
CHECKSUM(constructor_manualrfcommconnection_new, 62138)

EXPORT RustBuffer ffi_openscq30_android_rustbuffer_alloc(uint64_t size, RustCallStatus *st) {
    (void)st;
    RustBuffer r = {size, size, calloc(size ? size : 1, 1)};
    return r;
}
EXPORT RustBuffer ffi_openscq30_android_rustbuffer_from_bytes(ForeignBytes fb, RustCallStatus *st) {
    (void)st;
    Buf b = {0};
    bput(&b, fb.data ? fb.data : (const uint8_t *)"", fb.data ? fb.len : 0);
    return rb_of(&b);
}
EXPORT void ffi_openscq30_android_rustbuffer_free(RustBuffer r, RustCallStatus *st) { (void)st; rb_free(r); }
EXPORT RustBuffer ffi_openscq30_android_rustbuffer_reserve(RustBuffer r, uint64_t extra, RustCallStatus *st) {
    (void)st;
    if (r.capacity < r.len + extra) { r.capacity = r.len + extra; r.data = realloc(r.data, r.capacity ? r.capacity : 1); }
    return r;
}

EXPORT void uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionbackend(const VtBackend *vt) { vt_backend = vt; }
EXPORT void uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionwriter(const VtWriter *vt) { vt_writer = vt; }
EXPORT void uniffi_openscq30_android_fn_init_callback_vtable_connectionstatuscallback(const VtStatus *vt) { vt_status = vt; }
EXPORT void uniffi_openscq30_android_fn_init_callback_vtable_notificationcallback(const VtNotify *vt) { vt_notify = vt; }

static RustBuffer seq(const char **list, int cat) { /* Vec<String> of a list, or of the settings in a category */
    Buf b = {0};
    int n = 0;
    for (int i = 0; list ? list[i] != NULL : i < NSETTINGS; i++) n += list || DEFS[i].cat == cat;
    bi32(&b, n);
    for (int i = 0; list ? list[i] != NULL : i < NSETTINGS; i++) if (list || DEFS[i].cat == cat) bstr(&b, list ? list[i] : DEFS[i].id);
    return rb_of(&b);
}
EXPORT RustBuffer uniffi_openscq30_android_fn_func_device_models(RustCallStatus *st) { (void)st; return seq(MODELS, 0); }
EXPORT void uniffi_openscq30_android_fn_func_init_native_logging(RustCallStatus *st) { (void)st; }
/* Display text is English only: the locales are read and checked, no other language is on offer. */
EXPORT void uniffi_openscq30_android_fn_func_init_native_i18n(RustBuffer locales, RustCallStatus *st) {
    Rd r = {locales.data, locales.len, 0, 0};
    for (int32_t n = (int32_t)ri32(&r); n > 0 && !r.bad; n--) {
        free(rstr(&r));
        for (int k = 0; k < 2; k++) if (ri8(&r)) free(rstr(&r));
        for (int32_t v = (int32_t)ri32(&r); v > 0 && !r.bad; v--) free(rstr(&r));
    }
    if (r.bad || r.i != r.n) st_panic(st, "malformed locale list");
    rb_free(locales);
}
static RustBuffer titled_rb(RustBuffer id) { char *s = rb_text(id); Buf b = {0}; title(&b, s); free(s); return rb_of(&b); }
EXPORT RustBuffer uniffi_openscq30_android_fn_func_translate_category_id(RustBuffer id, RustCallStatus *st) { (void)st; return titled_rb(id); }
EXPORT RustBuffer uniffi_openscq30_android_fn_func_translate_setting_id(RustBuffer id, RustCallStatus *st) { (void)st; return titled_rb(id); }
EXPORT RustBuffer uniffi_openscq30_android_fn_func_translate_device_model(RustBuffer id, RustCallStatus *st) { (void)st; return titled_rb(id); }

static void localized(Buf *b, const J *setting, const char *s) { /* a select value shown as its localized option */
    J *o = jget(setting, "options"), *l = jget(setting, "localizedOptions");
    for (int i = 0; o && l && o->t == 'a' && i < o->n && i < l->n; i++)
        if (o->v[i].t == 's' && l->v[i].t == 's' && !strcmp(o->v[i].s, s)) { bputs(b, l->v[i].s); return; }
    bputs(b, s);
}
EXPORT RustBuffer uniffi_openscq30_android_fn_func_translate_value(RustBuffer setting, RustBuffer value, RustCallStatus *st) {
    Rd r = {setting.data, setting.len, 0, 0};
    char *sj = ri8(&r) ? rstr(&r) : NULL, *vj = rb_text(value);
    J *sd = sj ? jparse(sj) : NULL, *ty = jget(sd, "type");
    Val v;
    Buf b = {0};
    if (r.bad || (sj && !sd) || val_parse_text(vj, &v)) st_panic(st, "malformed setting or value");
    else {
        if (v.k == VB) bputs(&b, v.i ? "On" : "Off");
        else if (v.k == VI && ty && ty->t == 's' && !strcmp(ty->s, "time")) bprintf(&b, "%02d:%02d", v.i / 60 % 24, v.i % 60);
        else if (v.k == VI) bprintf(&b, "%d", v.i);
        else if (v.k == VF) bnum(&b, v.d);
        else if (v.k == VL) for (int i = 0; i < v.n; i++) { if (i) bputs(&b, ", "); localized(&b, sd, v.l[i]); }
        else if (v.s) localized(&b, sd, v.s);
        else bputs(&b, "None");
        val_free(&v);
    }
    jfree(sd); free(sj); free(vj); rb_free(setting);
    return rb_of(&b);
}

/* ---- exported: sessions ---- */

static uint64_t open_session(const char *path) {
    lock();
    Obj *f = obj_new(FUTURE);
    sqlite3 *db = NULL;
    if (sqlite3_open_v2(path, &db, SQLITE_OPEN_READWRITE | SQLITE_OPEN_CREATE | SQLITE_OPEN_FULLMUTEX, NULL) != SQLITE_OK
        || sqlite3_exec(db, SCHEMA, NULL, NULL, NULL) != SQLITE_OK) {
        fut_storage(f, db);
        sqlite3_close(db);
    } else {
        Obj *s = obj_new(SESSION);
        s->db = db;
        fut_obj(f, s);
    }
    unlock();
    return f->h;
}
EXPORT uint64_t uniffi_openscq30_android_fn_func_new_session(RustBuffer path) {
    char *p = rb_text(path);
    uint64_t h = open_session(p);
    free(p);
    return h;
}
EXPORT uint64_t uniffi_openscq30_android_fn_func_new_session_with_in_memory_db(void) { return open_session(":memory:"); }
EXPORT uint64_t uniffi_openscq30_android_fn_clone_openscq30session(uint64_t h, RustCallStatus *st) { clone_obj(h, SESSION, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_openscq30session(uint64_t h, RustCallStatus *st) { free_obj(h, SESSION, st); }

/* Starts a session method: the future, the session (its handle consumed) or a failed future. */
static Obj *session_call(uint64_t h, Obj **f) {
    lock();
    *f = obj_new(FUTURE);
    Obj *s = obj_get(h, SESSION);
    if (!s) fut_panic(*f, "unknown or freed session handle");
    return s;
}
static uint64_t call_end(Obj *a, Obj *b, Obj *f, FCall *c) { /* releases the consumed receivers, starts c */
    obj_release(a);
    obj_release(b);
    uint64_t h = f->h;
    unlock();
    fcall_start(c);
    return h;
}

EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_pair(uint64_t h, RustBuffer device) {
    Obj *f, *s = session_call(h, &f);
    char *text = rb_text(device);
    J *j = jparse(text), *mac = jget(j, "macAddress"), *model = jget(j, "model"), *demo = jget(j, "isDemo");
    if (!s) ;
    else if (!mac || mac->t != 's' || !model || model->t != 's' || !demo || demo->t != 'b') fut_err(f, JSON_ERROR, "not a paired device: %s", text);
    else if (find(MODELS, model->s) < 0) fut_err(f, DEVICE_ERROR, "unknown device model %s", model->s);
    else if (sql_done(s->db, sql(s->db, "INSERT OR REPLACE INTO paired_device (mac_address, model, is_demo) VALUES (?, ?, ?)", "ssi", mac->s, model->s, (int)demo->d)) < 0) fut_storage(f, s->db);
    else fut_ok(f);
    jfree(j);
    free(text);
    return call_end(s, NULL, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_unpair(uint64_t h, RustBuffer mac) {
    Obj *f, *s = session_call(h, &f);
    char *m = rb_text(mac);
    if (s && sql_done(s->db, sql(s->db, "DELETE FROM paired_device WHERE mac_address = ?", "s", m)) < 0) fut_storage(f, s->db);
    else if (s) fut_ok(f);
    free(m);
    return call_end(s, NULL, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_paired_devices(uint64_t h) {
    Obj *f, *s = session_call(h, &f);
    sqlite3_stmt *q = s ? sql(s->db, "SELECT mac_address, model, is_demo FROM paired_device ORDER BY mac_address", "") : NULL;
    Buf items = {0}, b = {0}, one = {0};
    int n = 0, rc = SQLITE_ERROR;
    while (q && (rc = sqlite3_step(q)) == SQLITE_ROW) {
        one.n = 0;
        bputs(&one, "{\"macAddress\":"); bjs(&one, (const char *)sqlite3_column_text(q, 0));
        bputs(&one, ",\"model\":"); bjs(&one, (const char *)sqlite3_column_text(q, 1));
        bputs(&one, sqlite3_column_int(q, 2) ? ",\"isDemo\":true}" : ",\"isDemo\":false}");
        bstr(&items, (char *)one.d);
        n++;
    }
    if (s && rc != SQLITE_DONE) fut_storage(f, s->db);
    else if (s) { bi32(&b, n); bput(&b, items.d, items.n); fut_rb(f, rb_of(&b)); }
    sqlite3_finalize(q);
    free(items.d); free(one.d);
    return call_end(s, NULL, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_list_demo_devices(uint64_t h, RustBuffer model) {
    Obj *f, *s = session_call(h, &f);
    char *m = rb_text(model);
    int i = find(MODELS, m);
    if (s && i < 0) fut_err(f, DEVICE_ERROR, "unknown device model %s", m);
    else if (s) {
        Buf b = {0}, one = {0};
        bputs(&one, "{\"name\":\"Demo "); bputs(&one, m);
        bprintf(&one, "\",\"macAddress\":\"00:00:00:00:%02X:%02X\"}", (i + 1) >> 8, (i + 1) & 255);
        bi32(&b, 1);
        bstr(&b, (char *)one.d);
        free(one.d);
        fut_rb(f, rb_of(&b));
    }
    free(m);
    return call_end(s, NULL, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_list_devices_with_backends(uint64_t h, uint64_t backends, RustBuffer model) {
    Obj *f, *s = session_call(h, &f), *bk = obj_get(backends, BACKENDS);
    char *m = rb_text(model);
    FCall *c = NULL;
    if (!s) ;
    else if (!bk || !vt_backend) fut_panic(f, !bk ? "unknown or freed backends handle" : "the backend callback interface is not registered");
    else if (find(MODELS, m) < 0) fut_err(f, DEVICE_ERROR, "unknown device model %s", m);
    else { c = fcall_new(OP_LIST, f, bk->rfcomm); c->backends = bk; bk = NULL; } /* the backend's devices, as it lists them */
    obj_release(bk);
    free(m);
    return call_end(s, NULL, f, c);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_connect_with_backends(uint64_t h, uint64_t backends, RustBuffer mac) {
    Obj *f, *s = session_call(h, &f), *bk = obj_get(backends, BACKENDS);
    char *m = rb_text(mac);
    FCall *c = NULL;
    sqlite3_stmt *q = s ? sql(s->db, "SELECT model, is_demo FROM paired_device WHERE mac_address = ?", "s", m) : NULL;
    int row = q ? sqlite3_step(q) : SQLITE_ERROR;
    int model = row == SQLITE_ROW ? find(MODELS, (const char *)sqlite3_column_text(q, 0)) : -1;
    if (!s) ;
    else if (row != SQLITE_ROW && row != SQLITE_DONE) fut_storage(f, s->db);
    else if (model < 0) fut_err(f, DEVICE_ERROR, row == SQLITE_ROW ? "device %s has an unknown model" : "device %s is not paired", m);
    else if (sqlite3_column_int(q, 1)) fut_obj(f, device_new(model, m));
    else if (!bk || !vt_backend) fut_panic(f, !bk ? "unknown or freed backends handle" : "the backend callback interface is not registered");
    else {
        /* the app connects and puts its ManualRfcommConnection into the box; strategy: Vec<String> uuids */
        Obj *box = obj_new(BOX);
        Buf st = {0};
        bi32(&st, 1);
        bstr(&st, SPP_UUID);
        c = fcall_new(OP_CONNECT, f, bk->rfcomm);
        c->target = box; c->backends = bk; bk = NULL;
        box->refs++;
        c->h2 = box->h;
        c->arg1 = rb_str(m);
        c->arg2 = rb_of(&st);
        c->model = model;
        c->mac = strdup(m);
    }
    sqlite3_finalize(q);
    obj_release(bk);
    free(m);
    return call_end(s, NULL, f, c);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30session_quick_preset_handler(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *s = take(h, SESSION, st), *q = s ? obj_new(PRESETS) : NULL;
    if (q) q->sess = s; /* keeps the consumed session reference */
    unlock();
    return q ? q->h : 0;
}

/* ---- exported: devices ---- */

EXPORT uint64_t uniffi_openscq30_android_fn_clone_openscq30device(uint64_t h, RustCallStatus *st) { clone_obj(h, DEVICE, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_openscq30device(uint64_t h, RustCallStatus *st) { free_obj(h, DEVICE, st); }
EXPORT RustBuffer uniffi_openscq30_android_fn_method_openscq30device_model(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *d = take(h, DEVICE, st);
    RustBuffer r = d ? rb_str(MODELS[d->model]) : NOBUF;
    obj_release(d);
    unlock();
    return r;
}
EXPORT RustBuffer uniffi_openscq30_android_fn_method_openscq30device_categories(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *d = take(h, DEVICE, st);
    RustBuffer r = d ? seq(CATEGORIES, 0) : NOBUF;
    obj_release(d);
    unlock();
    return r;
}
EXPORT RustBuffer uniffi_openscq30_android_fn_method_openscq30device_settings_in_category(uint64_t h, RustBuffer cat, RustCallStatus *st) {
    char *c = rb_text(cat);
    lock();
    Obj *d = take(h, DEVICE, st);
    RustBuffer r = d ? seq(NULL, find(CATEGORIES, c)) : NOBUF;
    obj_release(d);
    unlock();
    free(c);
    return r;
}
EXPORT RustBuffer uniffi_openscq30_android_fn_method_openscq30device_setting(uint64_t h, RustBuffer id, RustCallStatus *st) {
    char *s = rb_text(id);
    lock();
    Obj *d = take(h, DEVICE, st);
    int i = setting_index(s);
    Buf b = {0}, j = {0};
    if (d && i >= 0) { setting_json(&j, d, i); bput(&b, "\1", 1); bstr(&b, (char *)j.d); }
    else if (d) bput(&b, "", 1);
    obj_release(d);
    unlock();
    free(s); free(j.d);
    return d ? rb_of(&b) : NOBUF;
}
EXPORT void uniffi_openscq30_android_fn_method_openscq30device_set_watch_for_changes_callback(uint64_t h, uint64_t cb, RustCallStatus *st) {
    lock();
    Obj *d = take(h, DEVICE, st);
    if (d) { free_out(vt_notify, d->watch_cb); d->watch_cb = cb; }
    else free_out(vt_notify, cb);
    obj_release(d);
    unlock();
}
EXPORT void uniffi_openscq30_android_fn_method_openscq30device_set_connection_status_callback(uint64_t h, uint64_t cb, RustCallStatus *st) {
    lock();
    Obj *d = take(h, DEVICE, st);
    if (d) { free_out(vt_status, d->status_cb); d->status_cb = cb; status_out(d); }
    else free_out(vt_status, cb);
    obj_release(d);
    unlock();
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_openscq30device_set_setting_values(uint64_t h, RustBuffer values) {
    lock();
    Obj *f = obj_new(FUTURE), *d = obj_get(h, DEVICE);
    Rd r = {values.data, values.len, 0, 0};
    int32_t n = (int32_t)ri32(&r), tag = 0;
    if (n < 0 || (uint64_t)n > values.len / 8) r.bad = 1, n = 0; /* Vec<(String, Value JSON)> */
    int *idx = calloc(n + 1, sizeof *idx);
    Val *vals = calloc(n + 1, sizeof *vals);
    char msg[300] = "malformed setting values";
    for (int k = 0; k < n && !tag; k++) {
        char *id = rstr(&r), *json = rstr(&r);
        const char *bad = "is not a setting";
        Val in;
        if (r.bad) tag = JSON_ERROR;
        else if (val_parse_text(json, &in)) tag = JSON_ERROR, bad = "has no setting value";
        else {
            if ((idx[k] = setting_index(id)) >= 0) bad = coerce(idx[k], &in, &vals[k]);
            val_free(&in);
            if (bad) tag = DEVICE_ERROR;
        }
        if (tag && !r.bad) snprintf(msg, sizeof msg, "setting %.100s %s", id, bad);
        free(id); free(json);
    }
    FCall *c = NULL;
    if (!d) fut_panic(f, "unknown or freed device handle");
    else if (tag || r.bad) fut_err(f, tag ? tag : JSON_ERROR, "%s", msg);
    else { c = device_set(f, d, n, idx, vals); idx = NULL; vals = NULL; }
    for (int k = 0; vals && k < n; k++) val_free(&vals[k]);
    free(idx); free(vals);
    rb_free(values);
    return call_end(d, NULL, f, c);
}

/* ---- exported: quick presets (per device model, in the session's storage) ---- */

EXPORT uint64_t uniffi_openscq30_android_fn_clone_quickpresetshandler(uint64_t h, RustCallStatus *st) { clone_obj(h, PRESETS, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_quickpresetshandler(uint64_t h, RustCallStatus *st) { free_obj(h, PRESETS, st); }

/* Starts a preset method: the future, the handler's database (or NULL and a failed future), the device. */
static sqlite3 *preset_call(uint64_t h, uint64_t device, Obj **f, Obj **q, Obj **d) {
    lock();
    *f = obj_new(FUTURE);
    *q = obj_get(h, PRESETS);
    *d = obj_get(device, DEVICE);
    if (!*q || !*d) fut_panic(*f, "unknown or freed handle");
    return *q && *d ? (*q)->sess->db : NULL;
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_quickpresetshandler_save(uint64_t h, uint64_t device, RustBuffer name) {
    Obj *f, *q, *d;
    sqlite3 *db = preset_call(h, device, &f, &q, &d);
    char *nm = rb_text(name);
    int ok = db && sqlite3_exec(db, "BEGIN", NULL, NULL, NULL) == SQLITE_OK;
    for (int i = 0; ok && i < NSETTINGS; i++) {
        if (!has_value(i)) continue;
        Buf v = {0};
        val_json(&v, &d->vals[i]);
        ok = sql_done(db, sql(db, "INSERT INTO quick_preset_field (model, name, setting_id, position, value, is_enabled) VALUES (?, ?, ?, ?, ?, 1)"
                              " ON CONFLICT (model, name, setting_id) DO UPDATE SET value = excluded.value, position = excluded.position",
                              "sssis", MODELS[d->model], nm, DEFS[i].id, i, (char *)v.d)) >= 0;
        free(v.d);
    }
    if (db && ok && sqlite3_exec(db, "COMMIT", NULL, NULL, NULL) == SQLITE_OK) fut_ok(f);
    else if (db) { fut_storage(f, db); sqlite3_exec(db, "ROLLBACK", NULL, NULL, NULL); }
    free(nm);
    return call_end(q, d, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_quickpresetshandler_delete(uint64_t h, uint64_t device, RustBuffer name) {
    Obj *f, *q, *d;
    sqlite3 *db = preset_call(h, device, &f, &q, &d);
    char *nm = rb_text(name);
    int n = db ? sql_done(db, sql(db, "DELETE FROM quick_preset_field WHERE model = ? AND name = ?", "ss", MODELS[d->model], nm)) : 0;
    if (db && n < 0) fut_storage(f, db);
    else if (db && !n) fut_err(f, DEVICE_ERROR, "no quick preset named %s", nm);
    else if (db) fut_ok(f);
    free(nm);
    return call_end(q, d, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_quickpresetshandler_toggle_field(uint64_t h, uint64_t device, RustBuffer name, RustBuffer id, int8_t enabled) {
    Obj *f, *q, *d;
    sqlite3 *db = preset_call(h, device, &f, &q, &d);
    char *nm = rb_text(name), *sid = rb_text(id);
    int n = db ? sql_done(db, sql(db, "UPDATE quick_preset_field SET is_enabled = ? WHERE model = ? AND name = ? AND setting_id = ?",
                                  "isss", enabled != 0, MODELS[d->model], nm, sid)) : 0;
    if (db && n < 0) fut_storage(f, db);
    else if (db && !n) fut_err(f, DEVICE_ERROR, "no quick preset named %s with a field %s", nm, sid);
    else if (db) fut_ok(f);
    free(nm); free(sid);
    return call_end(q, d, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_quickpresetshandler_quick_presets(uint64_t h, uint64_t device) {
    Obj *f, *q, *d;
    sqlite3 *db = preset_call(h, device, &f, &q, &d);
    sqlite3_stmt *r = db ? sql(db, "SELECT name, setting_id, value, is_enabled FROM quick_preset_field WHERE model = ? ORDER BY name, position", "s", MODELS[d->model]) : NULL;
    Buf items = {0}, one = {0}, b = {0};
    char *last = NULL;
    int n = 0, rc = r ? sqlite3_step(r) : SQLITE_ERROR;
    while (db) { /* rows grouped into presets */
        int more = rc == SQLITE_ROW;
        const char *nm = more ? (const char *)sqlite3_column_text(r, 0) : NULL;
        if (last && (!more || strcmp(last, nm))) { bputs(&one, "]}"); bstr(&items, (char *)one.d); n++; }
        if (!more) break;
        if (!last || strcmp(last, nm)) { one.n = 0; bputs(&one, "{\"name\":"); bjs(&one, nm); bputs(&one, ",\"fields\":["); free(last); last = strdup(nm); }
        else bputs(&one, ",");
        bputs(&one, "{\"settingId\":"); bjs(&one, (const char *)sqlite3_column_text(r, 1));
        bputs(&one, ",\"value\":"); bputs(&one, (const char *)sqlite3_column_text(r, 2));
        bputs(&one, sqlite3_column_int(r, 3) ? ",\"isEnabled\":true}" : ",\"isEnabled\":false}");
        rc = sqlite3_step(r);
    }
    if (db && rc != SQLITE_DONE) fut_storage(f, db);
    else if (db) { bi32(&b, n); bput(&b, items.d, items.n); fut_rb(f, rb_of(&b)); }
    sqlite3_finalize(r);
    free(items.d); free(one.d); free(last);
    return call_end(q, d, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_quickpresetshandler_activate(uint64_t h, uint64_t device, RustBuffer name) {
    Obj *f, *q, *d;
    sqlite3 *db = preset_call(h, device, &f, &q, &d);
    char *nm = rb_text(name);
    sqlite3_stmt *r = db ? sql(db, "SELECT setting_id, value, is_enabled FROM quick_preset_field WHERE model = ? AND name = ? ORDER BY position", "ss", MODELS[d->model], nm) : NULL;
    int rows = 0, n = 0, rc = SQLITE_ERROR, *idx = calloc(NSETTINGS + 1, sizeof *idx);
    Val *vals = calloc(NSETTINGS + 1, sizeof *vals);
    while (r && (rc = sqlite3_step(r)) == SQLITE_ROW) {
        Val in;
        int i = setting_index((const char *)sqlite3_column_text(r, 0));
        rows++;
        if (n < NSETTINGS && i >= 0 && has_value(i) && sqlite3_column_int(r, 2) && !val_parse_text((const char *)sqlite3_column_text(r, 1), &in)) {
            if (!coerce(i, &in, &vals[n])) idx[n++] = i;
            val_free(&in);
        }
    }
    FCall *c = NULL;
    if (db && rc != SQLITE_DONE) fut_storage(f, db);
    else if (db && !rows) fut_err(f, DEVICE_ERROR, "no quick preset named %s", nm);
    else if (db) { c = device_set(f, d, n, idx, vals); idx = NULL; vals = NULL; n = 0; }
    for (int i = 0; i < n; i++) val_free(&vals[i]);
    free(idx); free(vals); free(nm);
    sqlite3_finalize(r);
    return call_end(q, d, f, c);
}

/* ---- exported: the manual RFCOMM connection, its box and the backends ---- */

EXPORT uint64_t uniffi_openscq30_android_fn_constructor_manualconnectionbackends_new(uint64_t rfcomm, RustCallStatus *st) {
    (void)st;
    lock();
    Obj *b = obj_new(BACKENDS);
    b->rfcomm = rfcomm; /* the app's AndroidRfcommConnectionBackend, owned from now on */
    unlock();
    return b->h;
}
EXPORT uint64_t uniffi_openscq30_android_fn_clone_manualconnectionbackends(uint64_t h, RustCallStatus *st) { clone_obj(h, BACKENDS, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_manualconnectionbackends(uint64_t h, RustCallStatus *st) { free_obj(h, BACKENDS, st); }
EXPORT uint64_t uniffi_openscq30_android_fn_constructor_manualrfcommconnection_new(uint64_t writer, RustCallStatus *st) {
    (void)st;
    lock();
    Obj *c = obj_new(CONN);
    c->writer = writer; /* the app's AndroidRfcommConnectionWriter, owned from now on */
    unlock();
    return c->h;
}
EXPORT uint64_t uniffi_openscq30_android_fn_clone_manualrfcommconnection(uint64_t h, RustCallStatus *st) { clone_obj(h, CONN, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_manualrfcommconnection(uint64_t h, RustCallStatus *st) { free_obj(h, CONN, st); }
EXPORT void uniffi_openscq30_android_fn_method_manualrfcommconnection_add_inbound_packet(uint64_t h, RustBuffer packet, RustCallStatus *st) {
    lock();
    Obj *c = take(h, CONN, st);
    Rd r = {packet.data, packet.len, 0, 0};
    int32_t n = (int32_t)ri32(&r); /* bytes (Vec<u8>): i32 length, then the bytes */
    const uint8_t *bytes = n >= 0 ? rtake(&r, n) : NULL;
    int changed = 0;
    if (c && (!bytes || r.i != r.n)) st_panic(st, "not a byte packet");
    else if (c) bput(&c->line, bytes, n);
    for (char *nl; c && (nl = memchr(c->line.d, '\n', c->line.n)); ) {
        size_t len = nl - (char *)c->line.d;
        *nl = 0;
        if (len && nl[-1] == '\r') nl[-1] = 0;
        changed |= device_line(c->dev, (char *)c->line.d);
        memmove(c->line.d, nl + 1, c->line.n - len);
        c->line.n -= len + 1;
    }
    if (changed) notify_out(c->dev);
    obj_release(c);
    unlock();
    rb_free(packet);
}
EXPORT void uniffi_openscq30_android_fn_method_manualrfcommconnection_set_connection_status(uint64_t h, RustBuffer status, RustCallStatus *st) {
    char *s = rb_text(status);
    lock();
    Obj *c = take(h, CONN, st);
    int on = !strcmp(s, "\"Connected\"") ? 1 : !strcmp(s, "\"Disconnected\"") ? 0 : -1;
    if (c && on < 0) st_panic(st, "not a connection status");
    else if (c && c->dev && c->dev->connected != on) { c->dev->connected = on; status_out(c->dev); }
    obj_release(c);
    unlock();
    free(s);
}
EXPORT uint64_t uniffi_openscq30_android_fn_clone_manualrfcommconnectionbox(uint64_t h, RustCallStatus *st) { clone_obj(h, BOX, st); return h; }
EXPORT void uniffi_openscq30_android_fn_free_manualrfcommconnectionbox(uint64_t h, RustCallStatus *st) { free_obj(h, BOX, st); }
EXPORT RustBuffer uniffi_openscq30_android_fn_method_manualrfcommconnectionbox_get(uint64_t h, RustCallStatus *st) {
    lock();
    Obj *b = take(h, BOX, st);
    Buf o = {0};
    bput(&o, b && b->conn ? "\1" : "", 1);
    if (b && b->conn) { b->conn->refs++; bu64(&o, b->conn->h); }
    obj_release(b);
    unlock();
    if (!b) free(o.d);
    return b ? rb_of(&o) : NOBUF;
}
EXPORT void uniffi_openscq30_android_fn_method_manualrfcommconnectionbox_set(uint64_t h, RustBuffer value, RustCallStatus *st) {
    lock();
    Obj *b = take(h, BOX, st);
    Rd r = {value.data, value.len, 0, 0};
    int some = ri8(&r);
    Obj *c = some ? obj_get(ru64(&r), CONN) : NULL; /* takes the handle given */
    if (b && (r.bad || (some && !c))) st_panic(st, "not an optional ManualRfcommConnection");
    else if (b) { obj_release(b->conn); b->conn = c; c = NULL; }
    obj_release(c);
    obj_release(b);
    unlock();
    rb_free(value);
}

/* ---- exported: objects this core never makes ----
 * The app's callback objects reach the core as their own (odd) handles and are called through their vtables; the core
 * hands out none of its own, and makes no UuidSelector (the connection strategy is a plain list of UUIDs). */

static const char *NO_OBJECT = "no such object in this core";
#define NO_OBJECT_CLONE_FREE(NAME)                                                                                   \
    EXPORT uint64_t uniffi_openscq30_android_fn_clone_##NAME(uint64_t h, RustCallStatus *st) { st_panic(st, NO_OBJECT); return h; } \
    EXPORT void uniffi_openscq30_android_fn_free_##NAME(uint64_t h, RustCallStatus *st) { (void)h; st_panic(st, NO_OBJECT); }
NO_OBJECT_CLONE_FREE(androidrfcommconnectionbackend)
NO_OBJECT_CLONE_FREE(androidrfcommconnectionwriter)
NO_OBJECT_CLONE_FREE(connectionstatuscallback)
NO_OBJECT_CLONE_FREE(notificationcallback)
NO_OBJECT_CLONE_FREE(uuidselector)
EXPORT void uniffi_openscq30_android_fn_method_connectionstatuscallback_on_change(uint64_t h, RustBuffer status, RustCallStatus *st) {
    (void)h;
    rb_free(status);
    st_panic(st, NO_OBJECT);
}
EXPORT void uniffi_openscq30_android_fn_method_notificationcallback_on_notify(uint64_t h, RustCallStatus *st) { (void)h; st_panic(st, NO_OBJECT); }
EXPORT void uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_close_socket(uint64_t h, RustCallStatus *st) { (void)h; st_panic(st, NO_OBJECT); }
EXPORT RustBuffer uniffi_openscq30_android_fn_method_uuidselector_select(uint64_t h, RustBuffer uuids, RustCallStatus *st) {
    (void)h;
    rb_free(uuids);
    st_panic(st, NO_OBJECT);
    return NOBUF;
}
static uint64_t no_object_future(uint64_t box, RustBuffer a1, RustBuffer a2) { /* fails; its arguments are consumed */
    lock();
    Obj *f = obj_new(FUTURE);
    fut_panic(f, NO_OBJECT);
    rb_free(a1); rb_free(a2);
    return call_end(obj_get(box, BOX), NULL, f, NULL);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_devices(uint64_t h) { (void)h; return no_object_future(0, NOBUF, NOBUF); }
EXPORT uint64_t uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_connect(uint64_t h, RustBuffer mac, RustBuffer uuids, uint64_t box) {
    (void)h;
    return no_object_future(box, mac, uuids);
}
EXPORT uint64_t uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_write(uint64_t h, RustBuffer data) { (void)h; return no_object_future(0, data, NOBUF); }
