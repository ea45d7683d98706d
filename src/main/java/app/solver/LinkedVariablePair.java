/*
 * Plain holder of two ObjectArrayList references and a SolverVariable array, with no logic.
 */
package app.solver;

import androidx.constraintlayout.core.SolverVariable;

public final class LinkedVariablePair {
    public ObjectArrayList head;
    public ObjectArrayList tail;
    public SolverVariable[] variables;
}
