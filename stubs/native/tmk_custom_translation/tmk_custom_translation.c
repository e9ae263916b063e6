/*
 * Stand-in for the app's native library tmk_custom_translation (the real one is not in the tree and
 * can't be had), built for this machine by the build (build/tools/AndroidBuild.java, command native)
 * and loaded over JNA by co.rendania.speech.jni.TmkCustomTranslationJni.
 * It does the term lookup the JNA structures there describe: create_tcaf takes the term list as
 * pairs (listed word, target word) and a model file, which must be readable (its content is not
 * used); process_tcaf scans a text from the left, at each place takes the longest listed word that
 * stands there (ASCII letters compared without case), and answers the text with every matched word
 * replaced by its target (result_text), the number of matches (matched_cnt) and the first match
 * (matched_results: the listed word, its position in characters, its target).
 */
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    const char *ref_word;
    int ref_pos;
    const char *tgt_word;
} MatchedTextAndPositions;

typedef struct {
    const char *original_text;
    const char *result_text;
    int matched_cnt;
    MatchedTextAndPositions matched_results;
} MatchedResult;

typedef struct {
    int n;
    char **words, **targets;
    char *original, *result; /* the strings of the last answer, kept until the next call */
} Caf;

static char *copy(const char *s) {
    char *c = malloc(strlen(s) + 1);
    strcpy(c, s);
    return c;
}

void destroy_caf(Caf *caf) {
    if (caf == NULL) return;
    for (int i = 0; i < caf->n; i++) {
        free(caf->words[i]);
        free(caf->targets[i]);
    }
    free(caf->words);
    free(caf->targets);
    free(caf->original);
    free(caf->result);
    free(caf);
}

Caf *create_tcaf(const char *code, const char *modelPath, const char **words, int len) {
    if (code == NULL || modelPath == NULL || words == NULL || len < 2) return NULL;
    FILE *model = fopen(modelPath, "rb");
    if (model == NULL) return NULL;
    fclose(model);
    Caf *caf = calloc(1, sizeof(Caf));
    caf->words = calloc(len / 2, sizeof(char *));
    caf->targets = calloc(len / 2, sizeof(char *));
    for (int i = 0; i + 1 < len; i += 2) {
        if (words[i] == NULL || words[i + 1] == NULL || words[i][0] == 0) continue;
        caf->words[caf->n] = copy(words[i]);
        caf->targets[caf->n] = copy(words[i + 1]);
        caf->n++;
    }
    return caf;
}

/* length of words[i] if it stands at text, else 0 */
static size_t matchAt(const char *text, const char *word) {
    size_t k = 0;
    for (; word[k]; k++) {
        if (text[k] == 0 || tolower((unsigned char) text[k]) != tolower((unsigned char) word[k])) return 0;
    }
    return k;
}

MatchedResult process_tcaf(Caf *caf, const char *text) {
    MatchedResult r;
    memset(&r, 0, sizeof r);
    if (caf == NULL || text == NULL) return r;
    size_t cap = strlen(text) + 1, used = 0;
    for (int i = 0; i < caf->n; i++) cap += strlen(caf->targets[i]) * (strlen(text) / strlen(caf->words[i]) + 1);
    char *out = malloc(cap);
    int chars = 0;
    for (size_t p = 0; text[p];) {
        int best = -1;
        size_t bestLen = 0;
        for (int i = 0; i < caf->n; i++) {
            size_t l = matchAt(text + p, caf->words[i]);
            if (l > bestLen) {
                best = i;
                bestLen = l;
            }
        }
        if (best < 0) {
            if (((unsigned char) text[p] & 0xC0) != 0x80) chars++;
            out[used++] = text[p++];
            continue;
        }
        if (r.matched_cnt == 0) {
            r.matched_results.ref_word = caf->words[best];
            r.matched_results.ref_pos = chars;
            r.matched_results.tgt_word = caf->targets[best];
        }
        r.matched_cnt++;
        strcpy(out + used, caf->targets[best]);
        used += strlen(caf->targets[best]);
        for (size_t k = 0; k < bestLen; k++) if (((unsigned char) text[p + k] & 0xC0) != 0x80) chars++;
        p += bestLen;
    }
    out[used] = 0;
    free(caf->original);
    free(caf->result);
    caf->original = copy(text);
    caf->result = out;
    r.original_text = caf->original;
    r.result_text = caf->result;
    return r;
}
