// Stand-in for the app's native library libconfig (com.brarovia.video.NativeFile; not in the tree): only the members this app calls.
/* Form shared with the backend stand-in and the tests. md5hex(x) = lowercase hex MD5 of the UTF-8 bytes
 of x; "+" joins text, numbers are decimal text, a null string counts as "".
 getMD5(str,key) = md5hex(str+key)   getMD52(str,time) = md5hex(str+time) (32 chars = the AES-256 key
 of video URLs)   GetFileHashKey(h,seed,r) = md5hex(h+seed+r)   getKey() = md5hex("libconfig")
 checkSignature(): no-op.  decryptAuthCode(...) = "" (device-bound licence: always refused).
 .vep file = payload, then a config block. Payload = the plain video with byte i XOR M[i%16], M = raw
 MD5 of the play key K (what LessonUtil.decrypt gives: version 2 GetFileHashKey(UserHashKey,FileSign,
 RandomSeed_Enc); 3 and 4 getMD5(str,FileSign), then getMD5(that,videoSize) if iEncryptType is 3 or 7).
 Block, little-endian: "VEPC", int32 structVersion, PwdCreaterVersion, RandomSeed_Enc, iEncryptType,
 iFileType, width, height, int64 videoSize (payload bytes); FileSign (digits), UserHashKey (md5hex of
 the plain video), videoKey, each int32 length + UTF-8 bytes; int32 length of the whole block (these 4
 bytes too) = the last 4 bytes of the file. structVersion 2..4 are accepted.
 getFileByte(path,cfg): fills cfg from the block at the end of path and returns the block; else null.
 extractfile(buf,len,cfg,out): fills cfg from the block in buf and writes it to out (the player's index).
 getFileInfo(path,cfg,pw): fills cfg; 3 if pw is not K (md5hex of the payload decoded with pw is not
 UserHashKey). Results: 0 ok, 1 bad block or I/O error, 2 unsupported version. On error cfg is cleared
 (structVersion kept for 2). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

typedef struct { uint32_t h[4]; uint64_t n; unsigned char b[64]; } md5_t;
static const uint32_t K[64] = {
  0xd76aa478,0xe8c7b756,0x242070db,0xc1bdceee,0xf57c0faf,0x4787c62a,0xa8304613,0xfd469501,
  0x698098d8,0x8b44f7af,0xffff5bb1,0x895cd7be,0x6b901122,0xfd987193,0xa679438e,0x49b40821,
  0xf61e2562,0xc040b340,0x265e5a51,0xe9b6c7aa,0xd62f105d,0x02441453,0xd8a1e681,0xe7d3fbc8,
  0x21e1cde6,0xc33707d6,0xf4d50d87,0x455a14ed,0xa9e3e905,0xfcefa3f8,0x676f02d9,0x8d2a4c8a,
  0xfffa3942,0x8771f681,0x6d9d6122,0xfde5380c,0xa4beea44,0x4bdecfa9,0xf6bb4b60,0xbebfbc70,
  0x289b7ec6,0xeaa127fa,0xd4ef3085,0x04881d05,0xd9d4d039,0xe6db99e5,0x1fa27cf8,0xc4ac5665,
  0xf4292244,0x432aff97,0xab9423a7,0xfc93a039,0x655b59c3,0x8f0ccc92,0xffeff47d,0x85845dd1,
  0x6fa87e4f,0xfe2ce6e0,0xa3014314,0x4e0811a1,0xf7537e82,0xbd3af235,0x2ad7d2bb,0xeb86d391};
static const unsigned char S[16] = {7,12,17,22,5,9,14,20,4,11,16,23,6,10,15,21};

static uint32_t le32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t)p[3] << 24; }

static void md5_blk(md5_t *m, const unsigned char *p) {
  uint32_t w[16], a = m->h[0], b = m->h[1], c = m->h[2], d = m->h[3], f, t;
  int i, g;
  for (i = 0; i < 16; i++) w[i] = le32(p + 4 * i);
  for (i = 0; i < 64; i++) {
    if (i < 16) { f = (b & c) | (~b & d); g = i; }
    else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) & 15; }
    else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) & 15; }
    else { f = c ^ (b | ~d); g = (7 * i) & 15; }
    t = a + f + K[i] + w[g];
    a = d; d = c; c = b;
    b += (t << S[(i >> 4) * 4 + (i & 3)]) | (t >> (32 - S[(i >> 4) * 4 + (i & 3)]));
  }
  m->h[0] += a; m->h[1] += b; m->h[2] += c; m->h[3] += d;
}

static void md5_init(md5_t *m) {
  m->h[0] = 0x67452301; m->h[1] = 0xefcdab89; m->h[2] = 0x98badcfe; m->h[3] = 0x10325476; m->n = 0;
}

static void md5_upd(md5_t *m, const void *data, size_t n) {
  const unsigned char *p = data;
  while (n--) {
    m->b[m->n++ & 63] = *p++;
    if (!(m->n & 63)) md5_blk(m, m->b);
  }
}

static void md5_end(md5_t *m, unsigned char out[16]) {
  uint64_t bits = m->n * 8;
  unsigned char z = 0x80;
  int i;
  md5_upd(m, &z, 1);
  z = 0;
  while ((m->n & 63) != 56) md5_upd(m, &z, 1);
  for (i = 0; i < 8; i++) { z = (unsigned char)(bits >> (8 * i)); md5_upd(m, &z, 1); }
  for (i = 0; i < 16; i++) out[i] = (unsigned char)(m->h[i / 4] >> (8 * (i % 4)));
}

static void md5_hex(md5_t *m, char hex[33]) {
  unsigned char d[16];
  int i;
  md5_end(m, d);
  for (i = 0; i < 16; i++) sprintf(hex + 2 * i, "%02x", d[i]);
}

/* UTF-8 bytes of s, NUL-terminated, malloc'd; NULL for a null string. */
static char *utf8(JNIEnv *e, jstring s, int *len) {
  jbyteArray a;
  jsize n;
  char *p;
  if (!s) return NULL;
  a = (*e)->CallObjectMethod(e, s, (*e)->GetMethodID(e, (*e)->FindClass(e, "java/lang/String"), "getBytes",
      "(Ljava/lang/String;)[B"), (*e)->NewStringUTF(e, "UTF-8"));
  if ((*e)->ExceptionCheck(e) || !a) return NULL;
  n = (*e)->GetArrayLength(e, a);
  p = malloc(n + 1);
  (*e)->GetByteArrayRegion(e, a, 0, n, (jbyte *)p);
  p[n] = 0;
  if (len) *len = n;
  return p;
}

static jstring jstr(JNIEnv *e, const unsigned char *p, jsize n) {
  jclass c = (*e)->FindClass(e, "java/lang/String");
  jbyteArray a = (*e)->NewByteArray(e, n);
  (*e)->SetByteArrayRegion(e, a, 0, n, (const jbyte *)p);
  return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "([BLjava/lang/String;)V"), a, (*e)->NewStringUTF(e, "UTF-8"));
}

static void addj(JNIEnv *e, md5_t *m, jstring s) {
  int n;
  char *p = utf8(e, s, &n);
  if (p) { md5_upd(m, p, n); free(p); }
}

static jstring hexj(JNIEnv *e, jstring a, jstring b, const char *c) {
  md5_t m;
  char hex[33];
  md5_init(&m);
  addj(e, &m, a);
  addj(e, &m, b);
  if (c) md5_upd(&m, c, strlen(c));
  md5_hex(&m, hex);
  return (*e)->NewStringUTF(e, hex);
}

static const char *IF[7] = {"structVersion", "PwdCreaterVersion", "RandomSeed_Enc", "iEncryptType", "iFileType", "width", "height"};
static const char *SF[3] = {"FileSign", "UserHashKey", "videoKey"};

/* Fills cfg from block b of n bytes (see the header); returns 0, 1 or 2. */
static int parse(JNIEnv *e, jobject cfg, const unsigned char *b, long n) {
  jclass c;
  long o = 40, so[3], sl[3];
  int i, ver;
  if (!cfg) return 1;
  (*e)->EnsureLocalCapacity(e, 32);
  c = (*e)->GetObjectClass(e, cfg);
  for (i = 0; i < 7; i++) (*e)->SetIntField(e, cfg, (*e)->GetFieldID(e, c, IF[i], "I"), 0);
  for (i = 0; i < 3; i++) (*e)->SetObjectField(e, cfg, (*e)->GetFieldID(e, c, SF[i], "Ljava/lang/String;"), NULL);
  (*e)->SetLongField(e, cfg, (*e)->GetFieldID(e, c, "videoSize", "J"), 0);
  if (n < 56 || memcmp(b, "VEPC", 4) || le32(b + n - 4) != (uint32_t)n) return 1;
  ver = (int)le32(b + 4);
  if (ver < 2 || ver > 4) {
    (*e)->SetIntField(e, cfg, (*e)->GetFieldID(e, c, IF[0], "I"), ver);
    return 2;
  }
  for (i = 0; i < 3; i++) {
    if (o > n - 8 || le32(b + o) > (uint32_t)(n - 8 - o)) return 1;
    sl[i] = le32(b + o);
    so[i] = o + 4;
    o = so[i] + sl[i];
  }
  if (o != n - 4) return 1;
  for (i = 0; i < 7; i++) (*e)->SetIntField(e, cfg, (*e)->GetFieldID(e, c, IF[i], "I"), (jint)le32(b + 4 + 4 * i));
  for (i = 0; i < 3; i++)
    (*e)->SetObjectField(e, cfg, (*e)->GetFieldID(e, c, SF[i], "Ljava/lang/String;"), jstr(e, b + so[i], sl[i]));
  (*e)->SetLongField(e, cfg, (*e)->GetFieldID(e, c, "videoSize", "J"), (jlong)(le32(b + 32) | (uint64_t)le32(b + 36) << 32));
  return 0;
}

static FILE *openj(JNIEnv *e, jstring path) {
  char *p = utf8(e, path, NULL);
  FILE *f = p ? fopen(p, "rb") : NULL;
  free(p);
  return f;
}

/* The block at the end of f (n bytes, malloc'd); *size = file length. */
static unsigned char *tail(FILE *f, long *n, long *size) {
  unsigned char l[4], *b;
  if (fseek(f, 0, SEEK_END) || (*size = ftell(f)) < 4 || fseek(f, *size - 4, SEEK_SET) || fread(l, 1, 4, f) != 4) return NULL;
  *n = (long)le32(l);
  if (*n < 4 || *n > *size || fseek(f, *size - *n, SEEK_SET)) return NULL;
  b = malloc(*n);
  if (fread(b, 1, *n, f) != (size_t)*n) { free(b); return NULL; }
  return b;
}

JNIEXPORT jbyteArray JNICALL Java_com_brarovia_video_NativeFile_getFileByte(JNIEnv *e, jclass k, jstring path, jobject cfg) {
  long n = 0, size;
  jbyteArray r = NULL;
  FILE *f = openj(e, path);
  unsigned char *b = f ? tail(f, &n, &size) : NULL;
  if (f) fclose(f);
  if (parse(e, cfg, b ? b : (const unsigned char *)"", b ? n : 0) == 0) {
    r = (*e)->NewByteArray(e, n);
    (*e)->SetByteArrayRegion(e, r, 0, n, (jbyte *)b);
  }
  free(b);
  return r;
}

JNIEXPORT jint JNICALL Java_com_brarovia_video_NativeFile_extractfile(JNIEnv *e, jclass k, jbyteArray buf, jint len, jobject cfg, jstring out) {
  jsize al = buf ? (*e)->GetArrayLength(e, buf) : 0;
  jbyte *b = buf ? (*e)->GetByteArrayElements(e, buf, NULL) : NULL;
  int r;
  if (len < 0 || len > al) len = al;
  r = parse(e, cfg, b ? (unsigned char *)b : (const unsigned char *)"", len);
  if (r == 0) {
    char *p = utf8(e, out, NULL);
    FILE *f = p ? fopen(p, "wb") : NULL;
    if (!f || fwrite(b, 1, len, f) != (size_t)len) r = 1;
    if (f && fclose(f)) r = 1;
    free(p);
  }
  if (b) (*e)->ReleaseByteArrayElements(e, buf, b, JNI_ABORT);
  return r;
}

JNIEXPORT jint JNICALL Java_com_brarovia_video_NativeFile_getFileInfo(JNIEnv *e, jclass k, jstring path, jobject cfg, jstring pw) {
  long n = 0, size, i, got;
  unsigned char key[16], buf[65536];
  char hex[33];
  const char *want;
  jstring uh;
  md5_t m;
  int r;
  FILE *f = openj(e, path);
  unsigned char *b = f ? tail(f, &n, &size) : NULL;
  r = parse(e, cfg, b ? b : (const unsigned char *)"", b ? n : 0);
  free(b);
  if (r == 0) {
    md5_init(&m);
    addj(e, &m, pw);
    md5_end(&m, key);
    md5_init(&m);
    fseek(f, 0, SEEK_SET);
    for (i = 0; i < size - n; i += got) {
      got = (long)fread(buf, 1, size - n - i < (long)sizeof buf ? size - n - i : (long)sizeof buf, f);
      if (got <= 0) { r = 1; break; }
      for (long j = 0; j < got; j++) buf[j] ^= key[(i + j) & 15];
      md5_upd(&m, buf, got);
    }
    md5_hex(&m, hex);
    uh = (*e)->GetObjectField(e, cfg, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, cfg), SF[1], "Ljava/lang/String;"));
    want = (*e)->GetStringUTFChars(e, uh, NULL);
    if (r == 0 && (!pw || strcmp(hex, want))) r = 3;
    (*e)->ReleaseStringUTFChars(e, uh, want);
  }
  if (f) fclose(f);
  return r;
}

JNIEXPORT jstring JNICALL Java_com_brarovia_video_NativeFile_getMD52(JNIEnv *e, jclass k, jstring str, jint time) {
  char t[16];
  sprintf(t, "%d", (int)time);
  return hexj(e, str, NULL, t);
}

JNIEXPORT jstring JNICALL Java_com_brarovia_video_NativeFile_getMD5(JNIEnv *e, jclass k, jstring str, jstring key) {
  return hexj(e, str, key, NULL);
}

JNIEXPORT jstring JNICALL Java_com_brarovia_video_NativeFile_GetFileHashKey(JNIEnv *e, jclass k, jstring h, jstring seed, jint r) {
  char t[16];
  sprintf(t, "%d", (int)r);
  return hexj(e, h, seed, t);
}

JNIEXPORT jstring JNICALL Java_com_brarovia_video_NativeFile_getKey(JNIEnv *e, jclass k) {
  return hexj(e, NULL, NULL, "libconfig");
}

JNIEXPORT void JNICALL Java_com_brarovia_video_NativeFile_checkSignature(JNIEnv *e, jclass k) {
}

JNIEXPORT jstring JNICALL Java_com_brarovia_video_NativeFile_decryptAuthCode(JNIEnv *e, jclass k, jstring code, jstring secret, jint key, jint time) {
  return (*e)->NewStringUTF(e, "");
}
