/*
 * Unchecked exception adding nothing to RuntimeException; only the implicit no-argument
 * constructor exists.
 */
package com.elrifen.b_adapter.presenter.pick_and_process;

public class ObtaRoAddProviderPresenterContract$IOException extends RuntimeException
{
}
