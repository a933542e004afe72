/*
 * Package-private final holder of four fields and no methods; two of the fields are volatile, so
 * their writes are visible across threads.
 */
package com.soltavik.ide.editor;

import java.security.SignedObject;
import java.time.DateTimeException;
import java.util.Comparator;

final class EditorState {


    private DateTimeException timeError;


    volatile SignedObject signedState;

    volatile LinkageError stateError;

    protected Comparator comparator;
}
